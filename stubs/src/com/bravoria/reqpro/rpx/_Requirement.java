/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

public interface _Requirement {
    int getKey();

    String getName();

    String getGUID();

    String getTag(int format) throws IOException;

    boolean isHasChildren(int[] unused);

    boolean IsDocBased();

    int getTableFlag();

    String getRichText();

    String getText();

    String getVersionNumber();

    String getVersionLabel();

    String getVersionDateTime();

    _User getVersionUser();

    _Revisions getRevisions();

    _AttrValues getAttrValues();

    Project getProject();
}
