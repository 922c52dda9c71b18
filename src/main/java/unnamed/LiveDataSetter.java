/*
 * Function1 that stores each value it receives into one MediatorLiveData and returns Unit. All
 * three type codes take the same path, setValue then Unit.INSTANCE, so the code only changes which
 * helper runs.
 */
package unnamed;

import androidx.lifecycle.MediatorLiveData;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LiveDataSetter implements Function1 {
    public final byte type;
    public final MediatorLiveData liveData;

    public LiveDataSetter(MediatorLiveData liveData, byte type) {
        this.type = type;
        this.liveData = liveData;
    }


    @Override
    public final Object invoke(Object value) {
        MediatorLiveData liveData = this.liveData;
        return switch (type) {
            case 0 -> setSettingsLiveData(liveData, value);
            case 1 -> setNetworkStatusLiveData(liveData, value);
            default -> setUserToLiveData(liveData, value);
        };
    }

    private static Unit setSettingsLiveData(MediatorLiveData data, Object value) {
        // LiveData.setValue must run on the main thread and notifies active observers.
        data.setValue(value);

        return Unit.INSTANCE;
    }

    private static Unit setNetworkStatusLiveData(MediatorLiveData data, Object value) {
        data.setValue(value);

        return Unit.INSTANCE;
    }

    private static Unit setUserToLiveData(MediatorLiveData data, Object value) {
        data.setValue(value);

        return Unit.INSTANCE;
    }

}
