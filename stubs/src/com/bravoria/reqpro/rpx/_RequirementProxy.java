/* Stand-in for the desktop requirements tool's automation API, which can't be had here. */
package com.bravoria.reqpro.rpx;

import java.io.IOException;

import org.w3c.dom.Element;

public class _RequirementProxy extends Versioned implements _Requirement {
    _RequirementProxy(Element el) {
        super(el);
    }

    /** Format 3 gives the prefix of the requirement's type; format 2 the tag, prefix and number. */
    public String getTag(int format) throws IOException {
        String prefix = getProject().GetReqType(num("ReqTypeKey")).getReqPrefix();
        return format == 3 ? prefix : prefix + str("Number");
    }

    public boolean isHasChildren(int[] unused) {
        return !children("Requirement").isEmpty();
    }

    public boolean IsDocBased() {
        return flag("DocBased");
    }

    public int getTableFlag() {
        return num("TableFlag");
    }

    public String getRichText() {
        return str("RichText");
    }

    public String getText() {
        return str("Text");
    }

    public _Revisions getRevisions() {
        return new _Revisions(wrap(children("Revision"), _RevisionProxy::new));
    }

    public _AttrValues getAttrValues() {
        return new _AttrValues(wrap(children("AttrValue"), _AttrValueProxy::new));
    }

    /** Frees nothing: the stand-in holds no native object. */
    public void release() {
    }
}
