package com.garvebex.read.book.cafe.novel.commonlib.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.garvebex.read.book.cafe.novel.resources.reader.SimpleChapterBean;
import com.garvebex.read.book.cafe.novel.resources.user.UserPreferenceBean;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** JsonUtils gives null, not an exception, for blank or malformed JSON. */
@RunWith(RobolectricTestRunner.class)
public class JsonUtilsTest {

    @Test
    public void json2BeanReadsAChapterAndGivesNullForBlankOrTruncatedText() {
        String json = "{\"bookId\":\"b1\",\"sort\":3,\"title\":\"Chapter 3\"}";
        SimpleChapterBean chapter = JsonUtils.json2Bean(json, SimpleChapterBean.class);
        assertEquals("b1", chapter.bookId);
        assertEquals(3, chapter.sort);

        assertNull(JsonUtils.json2Bean("  ", SimpleChapterBean.class));
        assertNull(JsonUtils.json2Bean(json.substring(0, json.length() - 8), SimpleChapterBean.class));
        assertNull(JsonUtils.json2Bean("{\"sort\":\"third\"}", SimpleChapterBean.class));
    }

    @Test
    public void json2ArrayReadsEveryItemAndGivesNullForMalformedObjectOrMistypedItems() {
        List<UserPreferenceBean> list = JsonUtils.json2ArrayByFastJson(
                "[{\"name\":\"Fantasy\",\"categoryId\":4,\"isLike\":true},{\"name\":\"Romance\",\"categoryId\":7}]",
                UserPreferenceBean.class);
        assertEquals(2, list.size());
        assertEquals("Romance", list.get(1).getName());
        assertEquals(Integer.valueOf(4), list.get(0).getCategoryId());

        assertNull(JsonUtils.json2ArrayByFastJson("[{\"name\":\"Fantasy\"}", UserPreferenceBean.class));
        assertNull(JsonUtils.json2ArrayByFastJson("{\"name\":\"Fantasy\"}", UserPreferenceBean.class));
        assertNull(JsonUtils.json2ArrayByFastJson("[{\"name\":\"Fantasy\"}, 5]", UserPreferenceBean.class));
    }
}
