/*
 * News categories. The payload is a list of id and name pairs, and unlike most rows here both have
 * setters.
 */
package com.talrivel.dasheng.entity;

import java.io.Serializable;
import java.util.List;

// 资讯分类
public class InformationTypeListEntity extends BaseBean<List<InformationTypeListEntity.EntityBean>> {
    public static class EntityBean implements Serializable {
        private int id;
        private String typeName;

        public int getId() { return id; }
        /**
         * Setters allow entries to be built or changed in code.
         */
        public void setId(int id) { this.id = id; }
        public String getTypeName() { return typeName; }
        public void setTypeName(String typeName) { this.typeName = typeName; }
    }
}
