package com.garvebex.read.book.cafe.novel.ui.readercore.constants;

public class BookConstants {

    /**
     * Category ids of the special (promotion) categories. Their book lists come from their own
     * endpoint instead of the ordinary category filter.
     * 1000001:限时折扣, 1000002:限时免费, 1000003:VIP免费
     */
    public static final class AllSpecialCategory {
        private static final int[] IDS = {1000001, 1000002, 1000003};

        public static boolean contains(int categoryId) {
            for (int id : IDS) {
                if (id == categoryId) {
                    return true;
                }
            }
            return false;
        }
    }
}
