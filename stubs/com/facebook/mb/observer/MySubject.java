// Stands in for the SDK's subject that publishes values to its attached observers.
package com.facebook.mb.observer;

import java.util.ArrayList;
import java.util.List;

public class MySubject {
    private static MySubject instance;

    private final List<MyObserver> observers = new ArrayList<>();

    public static MySubject getInstance() {
        if (instance == null) {
            instance = new MySubject();
        }
        return instance;
    }

    public void attach(MyObserver observer) {
        observers.add(observer);
    }

    public void notifyChange(String value) {
        for (MyObserver observer : observers) {
            observer.update(value);
        }
    }
}
