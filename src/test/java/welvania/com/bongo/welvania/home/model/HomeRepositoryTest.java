package welvania.com.bongo.welvania.home.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import backend.BackendServer;
import welvania.com.bongo.welvania.base.Single;
import welvania.com.bongo.welvania.home.model.content.DataItem;

@RunWith(RobolectricTestRunner.class)
public class HomeRepositoryTest {

    private BackendServer backend;

    @Before
    public void startBackend() throws Exception {
        backend = new BackendServer(null);
        System.setProperty("welvania.api", backend.getAddress());
    }

    @After
    public void stopBackend() {
        System.clearProperty("welvania.api");
        backend.stop();
    }

    /** Runs the main looper until the request answers, as the app's screens wait for it. */
    private static <T> T await(Single<T> single) throws InterruptedException {
        final List<Object> result = new ArrayList<>();
        single.subscribe(new Single.Subscriber<T>() {
            @Override
            public void onSuccess(T value) {
                result.add(value);
            }

            @Override
            public void onError(String message) {
                result.add(message);
            }
        });
        for (int i = 0; i < 200 && result.isEmpty(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(25);
        }
        return (T) result.get(0);
    }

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
            assertFalse(ids.contains(item.getContentId()));
            assertEquals("136", item.getCategoryId());
        }
    }
}
