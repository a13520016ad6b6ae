/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

public interface _ListItemValue {
    boolean isSelected();

    String getText();
}
