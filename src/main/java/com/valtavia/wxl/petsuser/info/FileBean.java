/*
 * Extends ProBean with a file's path, name, URL and a kind limited to IMG or PDF.
 */
package com.valtavia.wxl.petsuser.info;

import com.valtavia.wxl.petsuser.pro.ProBean;

/**
 * @Desc 附件信息文件bean
 */
public class FileBean extends ProBean {
    public String filePath;
    public String fileName;
    public String fileUrl;
    public FileType fileType;

    public enum FileType {
        IMG, PDF
    }
}
