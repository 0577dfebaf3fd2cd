/*
 * The tests key download records by folder.hashCode() for the same folder values.
 */
package cn.net.garrotix.study.units.download_downloading.model;

/**
 * A cached video that is downloading; its download's id is folder.hashCode().
 */
public class DownLoadingBean {
    public String folder;
}
