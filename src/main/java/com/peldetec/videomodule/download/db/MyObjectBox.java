/*
 * Builds the binary schema for the single download-record entity and returns a store builder
 * registered with it; callers add an Android context and build the store. getModel declares the 17
 * properties of DownloadInfo, each with a local id and a fixed uid. builder pairs those bytes with
 * the entity's metadata instance. The ids and uids must stay in step with that metadata class and
 * with data already stored.
 */
package com.peldetec.videomodule.download.db;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;
import io.objectbox.ModelBuilder.EntityBuilder;
import io.objectbox.model.EntityFlags;
import io.objectbox.model.PropertyFlags;
import io.objectbox.model.PropertyType;

/**
 * Starting point for working with your ObjectBox. All boxes are set up for your objects here.
 * Entity and property ids match DownloadInfo_.
 */
public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        // The model bytes come first, and the entity registered next must agree with them.
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        builder.entity(DownloadInfo_.__INSTANCE);
        return builder;
    }

    private static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        modelBuilder.lastEntityId(1, 1595911629712845301L);
        // No indexes or relations exist, so both last ids are zero.
        modelBuilder.lastIndexId(0, 0L);
        modelBuilder.lastRelationId(0, 0L);

        EntityBuilder entityBuilder;

        entityBuilder = modelBuilder.entity("DownloadInfo");
        // lastPropertyId points at marqueeData, property 17, and repeats its uid.
        entityBuilder.id(1, 1595911629712845301L).lastPropertyId(17, 4079245748686776801L);
        // Objects are created with the no-argument constructor before their fields are filled.
        entityBuilder.flags(EntityFlags.USE_NO_ARG_CONSTRUCTOR);

        entityBuilder.property("id", PropertyType.Long).id(1, 6668448140297618337L)
                .flags(PropertyFlags.ID);
        entityBuilder.property("videoId", PropertyType.String).id(2, 2107861016446637566L);
        entityBuilder.property("title", PropertyType.String).id(3, 6777213171671950936L);
        entityBuilder.property("format", PropertyType.String).id(4, 2396438495130986297L);
        // NOT_NULL marks the primitive int and long fields; String and Date properties lack it and
        // may hold null.
        entityBuilder.property("downloadMode", PropertyType.Int).id(5, 7488925404891179750L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("videoCover", PropertyType.String).id(6, 6684132565225427496L);
        entityBuilder.property("start", PropertyType.Long).id(7, 7519059049200841667L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("end", PropertyType.Long).id(8, 5562896508854784949L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("status", PropertyType.Int).id(9, 8911905347397384409L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("createTime", PropertyType.Date).id(10, 4270296950651732871L);
        entityBuilder.property("definition", PropertyType.Int).id(11, 5820387583822014388L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("firstSubtitleStatus", PropertyType.Int).id(12, 6291456144709494547L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("secondSubtitleStatus", PropertyType.Int).id(13, 4216338091399793683L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("subtitleNum", PropertyType.Int).id(14, 8150735253531042886L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("logoPath", PropertyType.String).id(15, 7677123125561266936L);
        entityBuilder.property("subtitleModel", PropertyType.Int).id(16, 7051408922290763932L)
                .flags(PropertyFlags.NOT_NULL);
        entityBuilder.property("marqueeData", PropertyType.String).id(17, 4079245748686776801L);
        // The entity is closed before build serializes the whole model.
        entityBuilder.entityDone();

        return modelBuilder.build();
    }
}
