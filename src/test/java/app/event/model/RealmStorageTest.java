package app.event.model;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.vr9.cv62.tvl.bean.RecordEventData;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import g.b.a0;
import g.b.o_2;
import g.b.u0;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class RealmStorageTest {
    private a0 realm;

    @Before
    public void setUp() {
        a0.init(RuntimeEnvironment.getApplication(), new RecordEventMediator());
        realm = a0.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private static RecordEventData event(String id, String repeatType, int dateNum, long timeNum) {
        RecordEventData event = new RecordEventData();
        event.setEventId(id);
        event.setRepeatType(repeatType);
        event.setDateNum(dateNum);
        event.setTimeNum(timeNum);
        event.setTitle("title " + id);
        return event;
    }

    private RealmQuery<RecordEventData> where() {
        return realm.b(RecordEventData.class);
    }

    private static String ids(List<RecordEventData> events) {
        StringBuilder ids = new StringBuilder();
        for (RecordEventData event : events) {
            ids.append(event.getEventId());
        }
        return ids.toString();
    }

    // Days 10..13 of repeat "r", each later day at an earlier minute, and one other event on day 12.
    private void saveList() {
        List<RecordEventData> events = new ArrayList<>();
        for (int i = 0; i < 4; i++) {
            events.add(event("r" + i, "r", 10 + i, (10 + i) * 1440L + 600 - i * 60));
        }
        events.add(event("s", "s", 12, 12 * 1440L + 900));
        final boolean[] succeeded = new boolean[1];
        realm.a(r -> r.a(events), () -> succeeded[0] = true, error -> fail(error.toString()));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(succeeded[0]);
    }

    @Test
    public void savesOneAndFindsItByEventId() {
        realm.a();
        RecordEventData saved = realm.a(event("1", "0", 10, 15000), new o_2[0]);
        realm.p();
        assertTrue(saved instanceof RecordEventProxy);

        RecordEventData found = where().a("eventId", "1").b();
        assertTrue(found instanceof RecordEventProxy);
        assertEquals("title 1", found.getTitle());
        assertEquals(10, found.getDateNum());
        assertEquals(15000, found.getTimeNum());
        assertNull(where().a("eventId", "2").b());
    }

    @Test
    public void queriesTheSavedListByDayRangeAndOrder() {
        saveList();
        assertEquals("r2s", ids(where().a("dateNum", Integer.valueOf(12)).a()));
        assertEquals("r1r2s", ids(where().a("dateNum", 11, 12).a()));
        assertEquals("r2sr3", ids(where().a("dateNum", 12).a("timeNum", u0.ASCENDING).a()));
        assertEquals("r3r2r1r0", ids(where().a("repeatType", "r").a("dateNum", 0, 100).a("timeNum", u0.DESCENDING).a()));
    }

    @Test
    public void deletesOneAndTheLaterRepeats() {
        saveList();
        RecordEventData first = where().a("eventId", "r0").b();
        realm.a();
        first.deleteFromRealm();
        realm.p();
        assertFalse(RealmObject.isValid(first));

        // As the delete-all paths do: this repeat from the record's day on.
        RealmResults<RecordEventData> later = where().a("repeatType", "r").a("dateNum", 12).a();
        realm.a();
        later.b();
        realm.p();
        assertEquals("r1s", ids(where().a()));
        assertEquals("title r1", where().a("eventId", "r1").b().getTitle());
    }

    @Test(expected = IllegalStateException.class)
    public void writeOutsideATransactionThrows() {
        realm.a();
        RecordEventData saved = realm.a(event("1", "0", 10, 15000), new o_2[0]);
        realm.p();
        saved.setTitle("changed");
    }

    @Test
    public void aNewInstanceReadsTheSavedFile() {
        saveList();
        realm.a();
        where().a("eventId", "r1").b().setTitle("changed");
        realm.p();

        a0.init(RuntimeEnvironment.getApplication(), new RecordEventMediator());
        a0 reopened = a0.getDefaultInstance();
        RecordEventData found = reopened.b(RecordEventData.class).a("eventId", "r1").b();
        assertEquals("changed", found.getTitle());
        assertEquals(5, reopened.b(RecordEventData.class).a().size());
        reopened.close();
    }
}
