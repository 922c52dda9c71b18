// Stand-in for androidx.lifecycle.viewmodel's CreationExtras: the extras handed to a view model initializer.
package androidx.lifecycle.viewmodel;

public class CreationExtras {
}
