/*
 * Request holding one agreementNo string behind a getter and setter, plus the inherited identity
 * fields.
 */
package com.garvebex.read.book.cafe.novel.bean.request;

public class UserCheckSignRequest extends BaseRequestParams{
    private String agreementNo;

    public String getAgreementNo() {
        return agreementNo;
    }

    public void setAgreementNo(String agreementNo) {
        this.agreementNo = agreementNo;
    }
}
