/*
 * Exercises Realm storage of RecordEventData through RecordEventMediator: saving one record and
 * finding it by id, range and sorted queries over a small saved list, single and bulk deletes, the
 * rule that managed objects change only inside transactions, and reading data back after Realm is
 * initialised again. setUp opens the default Realm and tearDown closes it around each test.
 * saveList writes through an asynchronous transaction and drains the main looper so its callbacks
 * run before the assertions.
 */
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

import io.realm.Realm;
import io.realm.ImportFlag;
import io.realm.Sort;
import io.realm.RealmObject;
import io.realm.RealmQuery;
import io.realm.RealmResults;

@RunWith(RobolectricTestRunner.class)
public class RealmStorageTest {
    /**
     * Default Realm for the running test, opened in setUp and closed in tearDown.
     */
    private Realm realm;

    @Before
    public void setUp() {
        // The mediator supplies the schema; init must come before getDefaultInstance.
        Realm.init(RuntimeEnvironment.getApplication(), new RecordEventMediator());
        realm = Realm.getDefaultInstance();
    }

    @After
    public void tearDown() {
        realm.close();
    }

    /**
     * Unmanaged record with the fields the queries use; the title is derived from the id so reads
     * can be checked against it.
     */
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
        return realm.where(RecordEventData.class);
    }

    /**
     * Joins ids in result order, so one string comparison checks both which records came back and
     * their order.
     */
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
            // For i = 0..3: day 10+i at minute 600-60i, e.g. r0 is 15000 and r3 is 13*1440+420 =
            // 19140, so timeNum still rises with the day although the minute falls.
            events.add(event("r" + i, "r", 10 + i, (10 + i) * 1440L + 600 - i * 60));
        }
        // s is 12*1440+900 = 18180, later than r2 (17760) but earlier than r3 (19140).
        events.add(event("s", "s", 12, 12 * 1440L + 900));
        // A one-element array lets the success lambda set a flag this method can read afterwards.
        final boolean[] succeeded = new boolean[1];
        realm.executeTransactionAsync(r -> r.insert(events), () -> succeeded[0] = true, error -> fail(error.toString()));
        // The async transaction's callbacks are delivered on the main looper; idling it runs them
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(succeeded[0]);
    }

    @Test
    public void savesOneAndFindsItByEventId() {
        realm.beginTransaction();
        RecordEventData saved = realm.copyToRealm(event("1", "0", 10, 15000), new ImportFlag[0]);
        realm.commitTransaction();
        // Managed objects are RecordEventProxy instances, not the plain bean class.
        assertTrue(saved instanceof RecordEventProxy);

        RecordEventData found = where().equalTo("eventId", "1").findFirst();
        assertTrue(found instanceof RecordEventProxy);
        assertEquals("title 1", found.getTitle());
        assertEquals(10, found.getDateNum());
        assertEquals(15000, found.getTimeNum());
        // findFirst gives null when nothing matches.
        assertNull(where().equalTo("eventId", "2").findFirst());
    }

    @Test
    public void queriesTheSavedListByDayRangeAndOrder() {
        saveList();
        // Unsorted, the results are expected in insertion order: r2, then s.
        assertEquals("r2s", ids(where().equalTo("dateNum", Integer.valueOf(12)).findAll()));
        // between includes both ends, so days 11 and 12 match.
        assertEquals("r1r2s", ids(where().between("dateNum", 11, 12).findAll()));
        // Sorted by timeNum, s (18180) falls between r2 (17760) and r3 (19140).
        assertEquals("r2sr3", ids(where().greaterThanOrEqualTo("dateNum", 12).sort("timeNum", Sort.ASCENDING).findAll()));
        // The repeatType filter drops s, and descending timeNum lists the repeat newest first.
        assertEquals("r3r2r1r0", ids(where().equalTo("repeatType", "r").between("dateNum", 0, 100).sort("timeNum", Sort.DESCENDING).findAll()));
    }

    @Test
    public void deletesOneAndTheLaterRepeats() {
        saveList();
        RecordEventData first = where().equalTo("eventId", "r0").findFirst();
        realm.beginTransaction();
        first.deleteFromRealm();
        realm.commitTransaction();
        // The Java object outlives the deleted row but is no longer valid.
        assertFalse(RealmObject.isValid(first));

        // As the delete-all paths do: this repeat from the record's day on.
        RealmResults<RecordEventData> later = where().equalTo("repeatType", "r").greaterThanOrEqualTo("dateNum", 12).findAll();
        realm.beginTransaction();
        later.deleteAllFromRealm();
        realm.commitTransaction();
        // r0 went first and r2 and r3 in the bulk delete; r1, before day 12, and s, another
        // repeat, remain.
        assertEquals("r1s", ids(where().findAll()));
        assertEquals("title r1", where().equalTo("eventId", "r1").findFirst().getTitle());
    }

    @Test(expected = IllegalStateException.class)
    public void writeOutsideATransactionThrows() {
        realm.beginTransaction();
        RecordEventData saved = realm.copyToRealm(event("1", "0", 10, 15000), new ImportFlag[0]);
        realm.commitTransaction();
        // Setting a field on a managed object after commit throws the IllegalStateException the
        // test expects.
        saved.setTitle("changed");
    }

    @Test
    public void aNewInstanceReadsTheSavedFile() {
        saveList();
        realm.beginTransaction();
        where().equalTo("eventId", "r1").findFirst().setTitle("changed");
        realm.commitTransaction();

        // Initialising again and opening a fresh instance reads the same default file, so the
        // committed title change must be visible.
        Realm.init(RuntimeEnvironment.getApplication(), new RecordEventMediator());
        Realm reopened = Realm.getDefaultInstance();
        RecordEventData found = reopened.where(RecordEventData.class).equalTo("eventId", "r1").findFirst();
        assertEquals("changed", found.getTitle());
        // All five records from saveList are still there.
        assertEquals(5, reopened.where(RecordEventData.class).findAll().size());
        reopened.close();
    }
}
