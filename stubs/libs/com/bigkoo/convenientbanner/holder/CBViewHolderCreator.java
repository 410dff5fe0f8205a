// Stand-in for the ConvenientBanner library (com.bigkoo.convenientbanner, 2.0.x API), not served by Maven Central: the holder factory the app implements.
package com.bigkoo.convenientbanner.holder;

public interface CBViewHolderCreator<H> {
    H createHolder();
}
