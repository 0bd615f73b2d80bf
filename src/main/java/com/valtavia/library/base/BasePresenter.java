/*
 * Declares an empty abstract presenter type with no state or methods.
 */
package com.valtavia.library.base;

public abstract class BasePresenter {

}
