/*
 * Bundles two PublicEntity values, an InComeListEntity and a page number so they travel together
 * as one object. All four are set only by the constructor, which stores current as currentPage,
 * and there are no setters.
 */
package com.talrivel.dasheng.entity;

public class TotalIncomeEntity {

    public TotalIncomeEntity(PublicEntity publicEntity_1, PublicEntity publicEntity_2, InComeListEntity inComeListEntity, int current) {
        this.publicEntity_1 = publicEntity_1;
        this.publicEntity_2 = publicEntity_2;
        this.inComeListEntity = inComeListEntity;
        this.currentPage = current;
    }

    private PublicEntity publicEntity_1, publicEntity_2;

    public PublicEntity getPublicEntity_1() {
        return publicEntity_1;
    }

    public PublicEntity getPublicEntity_2() {
        return publicEntity_2;
    }

    public InComeListEntity getInComeListEntity() {
        return inComeListEntity;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    private InComeListEntity inComeListEntity;

    private int currentPage;
}
