/*
 * Writes an ExtendableSavedState into a Parcel and reads it back through its CREATOR, checking
 * that the super state and each keyed Bundle survive. It covers a state with two keys and one
 * built on AbsSavedState.EMPTY_STATE that has no keys.
 */
package app.state;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {

    static ExtendableSavedState roundTrip(ExtendableSavedState state) {
        Parcel parcel = Parcel.obtain();
        state.writeToParcel(parcel, 0);
        // The read must start where the write began; without rewinding, the CREATOR would read
        // from the end of the data.
        parcel.setDataPosition(0);
        return ExtendableSavedState.CREATOR.createFromParcel(parcel);
    }

    static Bundle bundle(String value) {
        Bundle bundle = new Bundle();
        bundle.putString("value", value);
        return bundle;
    }

    @Test
    public void keepsTheSuperStateAndEachKeysBundle() {
        // A Bundle serves as the super state because it is Parcelable, and its "value" entry shows
        // it came through.
        ExtendableSavedState state = new ExtendableSavedState(bundle("super"));
        state.states.put("first", bundle("one"));
        state.states.put("second", bundle("two"));

        ExtendableSavedState read = roundTrip(state);
        assertEquals("super", ((Bundle) read.getSuperState()).getString("value"));
        assertEquals(2, read.states.size());
        assertEquals("one", read.states.get("first").getString("value"));
        assertEquals("two", read.states.get("second").getString("value"));

        // With EMPTY_STATE as the super state, the same shared instance comes back rather than a
        // copy, and the key map stays empty.
        ExtendableSavedState empty = roundTrip(new ExtendableSavedState(AbsSavedState.EMPTY_STATE));
        assertTrue(empty.states.isEmpty());
        assertSame(AbsSavedState.EMPTY_STATE, empty.getSuperState());
    }
}
