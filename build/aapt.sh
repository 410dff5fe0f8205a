#!/usr/bin/env bash
# Unpacks the aar dependencies that copy-dependencies put in target/aar: their classes go to target/classes,
# their res/ folders to aapt, which writes R (the app's and each library's) and the resource table
# target/resources.ap_ that Robolectric loads.
set -eu
cd "$(dirname "$0")/.."
FW=${1:-/usr/share/android-framework-res/framework-res.apk}
T=target; U=$T/aar-unpacked; GEN=$T/generated-sources/r
rm -rf "$U" "$GEN"; mkdir -p "$U" "$T/classes" "$GEN"
res=(); pkgs=()
for f in "$T"/aar/*.aar; do
  d=$U/$(basename "$f" .aar); mkdir -p "$d"; unzip -qo "$f" -d "$d"
  [ -f "$d/classes.jar" ] && unzip -qo "$d/classes.jar" -d "$T/classes"
  p=$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)
  [ -n "$p" ] && pkgs+=("$p")
  if [ -d "$d/res" ]; then
    # API-29 aapt rejects these two forms (BUILD-NOTES.md)
    grep -rl '<attr name="android:lStar"' "$d/res" | xargs -r sed -i 's|<attr name="android:lStar"/>|<attr name="android_lStar" format="float"/>|g'
    grep -rl '<id name=' "$d/res" | xargs -r sed -i 's|<id name="\([^"]*\)"\s*/>|<item type="id" name="\1"/>|g'
    res+=(-S "$d/res")
  fi
done
extra=$(printf '%s\n' "${pkgs[@]}" | sort -u | paste -sd: -)
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets "${res[@]}" \
  -I "$FW" --extra-packages "$extra" -J "$GEN" -F "$T/resources.ap_"
