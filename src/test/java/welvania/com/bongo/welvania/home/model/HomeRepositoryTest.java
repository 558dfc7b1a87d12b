/*
 * Checks that HomeRepository reads a category's content from the BackendRule server in pages.
 * Category 136 gives ten items at offset 0 and two at offset 10, so it holds twelve, and every
 * item must carry category 136. The second page is then fetched straight through the API service
 * and must hold the same two items, starting with the same one, so the repository and the direct
 * request page alike.
 */
package welvania.com.bongo.welvania.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static welvania.com.bongo.welvania.BackendRule.await;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import welvania.com.bongo.welvania.BackendRule;
import welvania.com.bongo.welvania.api.ApiClient;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.home.model.content.DataItem;

@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {

    @Rule
    public final BackendRule backend = new BackendRule();

    @Test
    public void contentOfACategoryComesFromTheBackendPageByPage() throws Exception {
        HomeRepository repository = new HomeRepository();
        List<DataItem> first = await(repository.getContentData("136", 0));
        List<DataItem> second = await(repository.getContentData("136", 10));

        assertEquals(10, first.size());
        assertEquals(2, second.size());
        assertEquals("Monsoon Letters", first.get(0).getNameEn());
        List<String> ids = new ArrayList<>();
        for (DataItem item : first) {
            ids.add(item.getContentId());
            assertEquals("136", item.getCategoryId());
        }
        for (DataItem item : second) {
            // No id may repeat from the first page; a repeat would show the offset was not
            // applied.
            assertFalse(ids.contains(item.getContentId()));
            assertEquals("136", item.getCategoryId());
        }
        // The same page through the request that takes its values one by one
        List<DataItem> again = await(Single.from(ApiClient.getApiService().getContent(26, "1", "136", 10))).getData();
        assertEquals(second.get(0).getContentId(), again.get(0).getContentId());
        assertEquals(2, again.size());
    }
}
