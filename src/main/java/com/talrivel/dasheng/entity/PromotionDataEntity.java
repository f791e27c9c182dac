/*
 * Immutable holder bundling two results, the promotion statistics and the promoted course list,
 * with the page number they belong to. All three are set once in the constructor and only read
 * afterwards.
 */
package com.talrivel.dasheng.entity;

// 推广中心页数据：推广统计与推广课程列表的合并结果
public class PromotionDataEntity {
    private PublicEntity publicEntity;
    private ExtensionEntity extensionEntity;
    /**
     * Page number as passed in; it is not checked, so 0 or negative values pass through.
     */
    private int currentPage;

    public PromotionDataEntity(PublicEntity publicEntity, ExtensionEntity extensionEntity, int currentPage) {
        this.publicEntity = publicEntity;
        this.extensionEntity = extensionEntity;
        this.currentPage = currentPage;
    }

    public PublicEntity getPublicEntity() { return publicEntity; }
    public ExtensionEntity getExtensionEntity() { return extensionEntity; }
    public int getCurrentPage() { return currentPage; }
}
