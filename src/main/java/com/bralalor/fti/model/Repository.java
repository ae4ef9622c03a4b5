/*
 * Static instances of the home and drawer view models, shared process-wide.
 */
package com.bralalor.fti.model;

import com.bralalor.fti.ui.home.HomeViewModel;

public class Repository {
    public static HomeViewModel homeViewModel = new HomeViewModel();
    public static DrawerViewModel drawerViewModel = new DrawerViewModel();
}
