/*
 * Keeps the logged-in user as a Java-serialized TUserInfo in the private app file store_userinfo.
 * saveUserInfo overwrites the file, printing and dropping IO errors. getUserInfo returns null when
 * the file is absent or cannot be read or cast. checkUser treats any stored user as logged in.
 */
package app.office;

import android.content.Context;

import app.bean.TUserInfo;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

public class SessionManager {
    /**
     * The shared instance, created on the first getInstance call.
     */
    public static SessionManager mStore;
    private SessionManager() {
    }
    public static SessionManager getInstance() {
        if (mStore == null) {
            mStore = new SessionManager();
        }
        return mStore;
    }

    public static final String FILE_NAME = "store_userinfo";
    public void saveUserInfo(Context context, TUserInfo user) {
        try {
            // MODE_PRIVATE truncates the file, so each save replaces the previous user.
            FileOutputStream out = context.openFileOutput(FILE_NAME, Context.MODE_PRIVATE);
            ObjectOutputStream oos = new ObjectOutputStream(out);
            oos.writeObject(user);
            oos.flush();
            oos.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public TUserInfo getUserInfo(Context context) {
        TUserInfo user = null;
        try {
            File file = new File(context.getFilesDir(), FILE_NAME);
            if (file.exists()) {
                FileInputStream in = context.openFileInput(FILE_NAME);
                ObjectInputStream ois = new ObjectInputStream(in);
                user = (TUserInfo) ois.readObject();
                in.close();
                ois.close();
            }
        } catch (Exception e) {
            // Any read or cast failure yields null, so checkUser then reports no user.
            return null;
        }
        return user;
    }
    public boolean checkUser(Context context) {
        return getUserInfo(context) != null;
    }
}
