// Stand-in for the GPVersionChecker Play store update-check library, which no package registry
// serves: when the check runs.
package com.robohorse.gpversionchecker.domain;

public enum CheckingStrategy {
    ALWAYS
}
