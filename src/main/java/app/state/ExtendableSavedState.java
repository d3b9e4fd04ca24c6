/*
 * Parcelable view state that carries the parent's saved state plus named Bundles kept in a
 * string-keyed map. writeToParcel writes the super state, then the entry count, then all keys,
 * then all Bundles in the same index order. The private Parcel constructor reads them back in
 * exactly that order and rebuilds the map by pairing keys[i] with bundles[i].
 */
package app.state;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.collection.SimpleArrayMap;
import androidx.customview.view.AbsSavedState;

public class ExtendableSavedState extends AbsSavedState {
	public final SimpleArrayMap<String, Bundle> states;

	public ExtendableSavedState(Parcelable parcelable) {
		super(parcelable);
		states = new SimpleArrayMap<>();
	}

	private ExtendableSavedState(Parcel source, ClassLoader loader) {
		super(source, loader);
		// The count is read first because it sizes both arrays, and the typed array reads need
		// arrays of the exact written length.
		final int N = source.readInt();
		final String[] keys = new String[N];
		source.readStringArray(keys);
		final Bundle[] bundles = new Bundle[N];
		source.readTypedArray(bundles, Bundle.CREATOR);
		states = new SimpleArrayMap<>(N);
		for (int i = 0; i < N; i++) {
			states.put(keys[i], bundles[i]);
		}
	}

	@Override
	public void writeToParcel(Parcel out, int flags) {
		// The super state has to come first, because the AbsSavedState Parcel constructor reads it
		// before anything else.
		out.writeParcelable(getSuperState(), flags);
		final int N = states.size();
		out.writeInt(N);
		final String[] keys = new String[N];
		final Bundle[] bundles = new Bundle[N];
		// One index walk fills both arrays, so the key and Bundle at the same index come from the
		// same map entry.
		for (int i = 0; i < N; i++) {
			keys[i] = states.keyAt(i);
			bundles[i] = states.valueAt(i);
		}
		out.writeStringArray(keys);
		out.writeTypedArray(bundles, 0);
	}

	@Override
	public String toString() {
		return "ExtendableSavedState{"
				+ Integer.toHexString(System.identityHashCode(this))
				+ " states=" + states
				+ "}";
	}

	public static final Parcelable.Creator<ExtendableSavedState> CREATOR =
			new Parcelable.ClassLoaderCreator<ExtendableSavedState>() {
				@Override
				public ExtendableSavedState createFromParcel(Parcel source,
															 ClassLoader loader) {
					return new ExtendableSavedState(source, loader);
				}

				@Override
				public ExtendableSavedState createFromParcel(Parcel source) {
					// This path passes no class loader to AbsSavedState for reading the super
					// state.
					return new ExtendableSavedState(source, null);
				}

				@Override
				public ExtendableSavedState[] newArray(int size) {
					return new ExtendableSavedState[size];
				}
			};
}
