/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import org.w3c.dom.Element;

public class _TLogTransaction extends _TLogMap {
    _TLogTransaction(Element el) {
        super(el);
    }

    public String getProjectGUID() {
        return str("ProjectGUID");
    }

    public String getProjectMapID() {
        return str("ProjectMapID");
    }

    public String getUserID() {
        return str("UserID");
    }

    public String getDateTime() {
        return str("DateTime");
    }

    public boolean IsDocument() {
        return flag("Document");
    }

    public String getTransType() {
        return str("TransType");
    }

    public _TLogEntries getTLogEntries() {
        return new _TLogEntries(wrap(children("TLogEntry"), _TLogEntry::new));
    }
}
