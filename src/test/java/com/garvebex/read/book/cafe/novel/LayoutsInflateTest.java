/*
 * Inflates every layout file in the app's own res/layout directory and fails with one report
 * listing every layout that breaks. For each layout it derives a data-binding class name from the
 * layout name. If that class loads, the layout goes through the class's static inflate method, and
 * every public View field of the result must be non-null. Otherwise the layout goes through
 * LayoutInflater. Each layout gets a fresh FrameLayout parent, and the final count check ties the
 * inflated total to the number of files found.
 */
package com.garvebex.read.book.cafe.novel;

import static org.junit.Assert.assertTrue;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;

import java.io.File;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** Every layout of the app inflates, through its binding class where it has one, with each bound view of its type. */
@RunWith(RobolectricTestRunner.class)
public class LayoutsInflateTest {

    @Test
    public void everyLayoutInflatesThroughItsBinding() throws Exception {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).create().get();
        // The app theme is set so that theme attributes the layouts refer to can resolve.
        activity.setTheme(R.style.AppTheme);
        LayoutInflater inflater = LayoutInflater.from(activity);
        // The app's own layouts (the tests run in app/); R.layout also holds the libraries'.
        List<String> own = new ArrayList<>();
        // The path is relative to the working directory, which is why the test must run from app/.
        // Stripping ".xml" gives the name of the matching R.layout field.
        for (File file : new File("../src/main/res/layout").listFiles()) own.add(file.getName().replace(".xml", ""));
        List<String> failures = new ArrayList<>();
        int inflated = 0;
        for (Field field : R.layout.class.getFields()) {
            String name = field.getName();
            // R.layout also holds library layouts, and those are skipped here.
            if (!own.contains(name)) continue;
            StringBuilder binding = new StringBuilder("com.garvebex.read.book.cafe.novel.databinding.");
            // Each underscore-separated part is capitalised and the parts are joined, so
            // "item_book_list" becomes "ItemBookList" and then, with the suffix,
            // "ItemBookListBinding".
            for (String part : name.split("_")) {
                binding.append(Character.toUpperCase(part.charAt(0))).append(part.substring(1));
            }
            Class<?> bindingClass = null;
            try {
                bindingClass = Class.forName(binding.append("Binding").toString());
            } catch (ClassNotFoundException none) {
                // no binding class: inflated through LayoutInflater
            }
            // A new parent for each layout keeps views from earlier layouts out of this one.
            FrameLayout parent = new FrameLayout(activity);
            try {
                if (bindingClass == null) {
                    inflater.inflate(field.getInt(null), parent, true);
                } else {
                    Method inflate = findInflate(bindingClass);
                    // Merge layouts only have the two-argument inflate, which always attaches to
                    // the parent.
                    Object bound = inflate.getParameterCount() == 3
                            ? inflate.invoke(null, inflater, parent, true) : inflate.invoke(null, inflater, parent);
                    // Data bindings leave a view they don't find null instead of throwing.
                    for (Field view : bindingClass.getFields()) {
                        if (View.class.isAssignableFrom(view.getType()) && view.get(bound) == null) {
                            throw new NullPointerException("no view for " + view.getName());
                        }
                    }
                }
                inflated++;
            } catch (Throwable e) {
                // A reflective call wraps the real exception in InvocationTargetException, so it
                // is unwrapped first. The loop then walks to the deepest cause, stopping on a
                // cause that points at itself.
                Throwable top = e instanceof InvocationTargetException ? e.getCause() : e;
                Throwable cause = top;
                while (cause.getCause() != null && cause.getCause() != cause) cause = cause.getCause();
                failures.add(name + ": " + top + (cause == top ? "" : " <- " + cause));
            }
        }
        assertTrue(failures.size() + " layouts fail:\n" + String.join("\n", failures), failures.isEmpty());
        // With no failures, this still fails if a file in res/layout had no R.layout field,
        // because such a file is never counted.
        assertTrue("layouts inflated: " + inflated, inflated == own.size());
    }

    private static Method findInflate(Class<?> bindingClass) throws NoSuchMethodException {
        try {
            // Used when the binding comes from a merge layout, which has no three-argument
            // inflate.
            return bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class, boolean.class);
        } catch (NoSuchMethodException mergeLayout) {
            return bindingClass.getMethod("inflate", LayoutInflater.class, ViewGroup.class);
        }
    }
}
