/*
 * Contract signing request with an int agreement type, which is 0 until set, and a string proId,
 * which is null until set. Both are read and written through plain accessors.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserSignContractRequest extends BaseRequestParams {

    private int agreementType;
    private String proId;


    public int getAgreementType() {
        return agreementType;
    }

    public String getProId() {
        return proId;
    }

    public void setAgreementType(int agreementType) {
        this.agreementType = agreementType;
    }

    public void setProId(String proId) {
        this.proId = proId;
    }

}
