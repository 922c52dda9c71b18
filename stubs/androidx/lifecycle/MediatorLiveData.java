// Stand-in for androidx.lifecycle's MediatorLiveData: holds the last value set.
package androidx.lifecycle;

public class MediatorLiveData<T> {
    public T value;

    public void setValue(T value) {
        this.value = value;
    }
}
