// Stands in for the SDK's observer of published values (such as "purchase_success").
package com.facebook.mb.observer;

public interface MyObserver {
    void update(String value);
}
