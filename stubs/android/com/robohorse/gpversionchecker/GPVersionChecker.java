// Stand-in for the GPVersionChecker Play store update-check library, which no package registry
// serves: there is no store to ask here, so the check never finds a newer version and shows
// nothing.
package com.robohorse.gpversionchecker;

import android.app.Activity;

import com.robohorse.gpversionchecker.domain.CheckingStrategy;

public class GPVersionChecker {

    public static class Builder {

        private final Activity activity;
        private CheckingStrategy checkingStrategy;

        public Builder(Activity activity) {
            this.activity = activity;
        }

        public Builder setCheckingStrategy(CheckingStrategy checkingStrategy) {
            this.checkingStrategy = checkingStrategy;
            return this;
        }

        public void create() {
        }
    }
}
