// Stand-in for AndroidAutoSize's CustomAdapt (no registry serves it): an activity that implements it
// tells the library which side and size its layouts are scaled against.
package me.jessyan.autosize.internal;

public interface CustomAdapt {
    boolean isBaseOnWidth();

    float getSizeInDp();
}
