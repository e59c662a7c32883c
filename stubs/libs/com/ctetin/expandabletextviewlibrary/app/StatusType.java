// Stand-in for ExpandableTextView's StatusType (no registry serves the library).
package com.ctetin.expandabletextviewlibrary.app;

public enum StatusType {
    STATUS_EXPAND,
    STATUS_CONTRACT
}
