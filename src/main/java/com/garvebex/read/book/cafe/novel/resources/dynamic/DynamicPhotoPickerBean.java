/*
 * Serializable model for a photo picker, where each outer bean is one image folder and its
 * ListBean entries are the images inside it. A folder carries its name, cover image, checked state
 * and id, and compares by image count so that sorting a list of folders puts the fullest folder
 * first. Each image entry carries its file name, checked state, folder name and a date token, and
 * compares by that token so sorted images run newest value first. Folder and image checked states
 * are separate flags that callers keep in step themselves.
 */
package com.garvebex.read.book.cafe.novel.resources.dynamic;

import java.io.Serializable;
import java.util.List;

public class DynamicPhotoPickerBean implements Comparable<DynamicPhotoPickerBean>, Serializable {
    private List<ListBean> list;
    private String folderName, folderCover;
    private boolean isCheck;
    private int folderId;

    /**
     * Sets every field but folderId, which stays 0 until setFolderId is called.
     */
    public DynamicPhotoPickerBean(List<ListBean> list, String folderName, String folderCover, boolean isCheck) {
        this.list = list;
        this.folderName = folderName;
        this.folderCover = folderCover;
        this.isCheck = isCheck;
    }

    public DynamicPhotoPickerBean() {
    }

    public String getFolderCover() {
        return folderCover;
    }

    public int getFolderId() {
        return folderId;
    }

    public String getFolderName() {
        return folderName;
    }

    public List<ListBean> getList() {
        return list;
    }

    public boolean isCheck() {
        return isCheck;
    }

    public void setCheck(boolean check) {
        isCheck = check;
    }

    public void setFolderCover(String folderCover) {
        this.folderCover = folderCover;
    }

    public void setFolderId(int folderId) {
        this.folderId = folderId;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public void setList(List<ListBean> list) {
        this.list = list;
    }

    /**
     * Orders by list size descending: a folder with 12 images sorts before one with 3 (returns
     * -1), and equal sizes return 0; both lists must be non-null, since size() is called on each.
     */
    public int compareTo(DynamicPhotoPickerBean item) {
        if (this.getList().size() > item.getList().size()) {
            return -1;
        } else if (this.getList().size() < item.getList().size()) {
            return 1;
        } else {
            return 0;
        }
    }

    /**
     * Non-static inner class, so an image entry is created through an enclosing folder instance.
     */
    public class ListBean implements Comparable<ListBean>, Serializable {
        boolean isCheck;
        String fileName;
        private String folderName, folderCover;
        private Integer folderId;
        private long dateToken;

        /**
         * Leaves every field but isCheck at its Java default: null strings and a dateToken of 0.
         */
        public ListBean() {
            isCheck = false;
        }

        /**
         * Leaves folderName null and dateToken 0, so entries built this way sort after any entry
         * with a positive date token.
         */
        public ListBean(String fileName, boolean isCheck) {
            this.fileName = fileName;
            this.isCheck = isCheck;
        }

        public ListBean(String fileName, boolean isCheck, String folderName, long dateToken) {
            this.fileName = fileName;
            this.isCheck = isCheck;
            this.folderName = folderName;
            this.dateToken = dateToken;
        }

        public long getDateToken() {
            return dateToken;
        }

        public String getFileName() {
            return fileName;
        }

        public String getFolderCover() {
            return folderCover;
        }

        public String getFolderName() {
            return folderName;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean check) {
            isCheck = check;
        }

        public void setDateToken(long dateToken) {
            this.dateToken = dateToken;
        }

        public void setFileName(String fileName) {
            this.fileName = fileName;
        }

        public void setFolderCover(String folderCover) {
            this.folderCover = folderCover;
        }

        public void setFolderName(String folderName) {
            this.folderName = folderName;
        }

        /**
         * Orders by dateToken descending: a token of 200 sorts before 100 (returns -1); comparing
         * the longs directly avoids the overflow a subtraction could hit.
         */
        public int compareTo(ListBean item) {
            if (this.dateToken > item.getDateToken()) {
                return -1;
            } else if (this.dateToken < item.getDateToken()) {
                return 1;
            } else {
                return 0;
            }
        }
    }
}
