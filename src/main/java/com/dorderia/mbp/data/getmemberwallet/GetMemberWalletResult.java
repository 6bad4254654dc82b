/*
 * Response wrapper that adds a list of MemberWalletList entries to the status fields inherited
 * from CommonResult. It also overrides the returnErr accessors.
 */
package com.dorderia.mbp.data.getmemberwallet;

import com.dorderia.mbp.data.CommonResult;

import java.util.List;

public class GetMemberWalletResult extends CommonResult {
    private List<MemberWalletList> memberWalletList;

    /**
     * Reads the inherited returnErr field directly rather than going through CommonResult's
     * getter.
     */
    @Override
    public String getReturnErr() {
        return returnErr;
    }

    /**
     * Writes the inherited field directly rather than going through CommonResult's setter.
     */
    @Override
    public void setReturnErr(String returnErr) {
        this.returnErr = returnErr;
    }

    public List<MemberWalletList> getMemberWalletList() {
        return memberWalletList;
    }

    public void setMemberWalletList(List<MemberWalletList> memberWalletList) {
        this.memberWalletList = memberWalletList;
    }

    @Override
    public String toString() {
        // The list is printed through its own toString, so each entry's toString output appears
        // inline.
        return "GetMemberWalletResult [returnCode=" + returnCode + ", returnErr=" + returnErr + ", memberWalletList="
                + memberWalletList + ", summary=" + summary + "]";
    }

}
