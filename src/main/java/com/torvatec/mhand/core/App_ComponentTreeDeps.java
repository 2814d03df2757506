/*
 * Declares an empty final class that holds no fields or methods.
 */
package com.torvatec.mhand.core;

public final class App_ComponentTreeDeps {
}
