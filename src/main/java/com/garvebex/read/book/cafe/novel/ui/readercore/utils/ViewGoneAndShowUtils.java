/*
 * Sets views to gone, invisible or visible, and attaches one click listener to many views, all
 * through one shared instance held by a nested holder class. When a view's parent is a
 * ConstraintLayout, visibility is written through a ConstraintSet cloned from that parent and
 * applied back, so the parent's constraint state agrees with the view. If that path throws, the
 * view's own visibility is set instead. Null arrays, empty arrays and null entries are skipped,
 * and the visibility setters return this instance so calls can be chained.
 */
package com.garvebex.read.book.cafe.novel.ui.readercore.utils;

import android.view.View;
import android.view.ViewParent;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

public class ViewGoneAndShowUtils {

        /**
         * Returns the instance built when the holder class is first loaded; class initialization
         * runs once, so every caller shares the same object.
         */
        public static ViewGoneAndShowUtils getInstance(){
            return ViewGoneAndShowUtilsHolder.getInstance3();
        }

        public ViewGoneAndShowUtils gone(View...views){
            if (views != null && views.length > 0){
                for (View view : views){
                    if (view != null){
                        ViewParent viewParent = view.getParent();
                        if (viewParent instanceof ConstraintLayout){
                            //解决可能存在的抛异常的情况
                            try {
                                ConstraintSet set = new ConstraintSet();
                                // Cloning then applying rewrites the parent's constraint set with
                                // this view's new visibility, instead of changing only the view.
                                set.clone((ConstraintLayout) viewParent);
                                set.setVisibility(view.getId(), View.GONE);
                                set.applyTo((ConstraintLayout) viewParent);
                            }catch (Exception e){
                                // Reached when any ConstraintSet step throws, for example when a
                                // child of the parent has no id; visibility is then set on the
                                // view alone.
                                view.setVisibility(View.GONE);
                            }
                        }else {
                            view.setVisibility(View.GONE);
                        }
                    }
                }
            }
            return this;
        }

    /**
     * A null view counts as not gone, and an invisible view is also not gone.
     */
    public boolean isGone(View v){
        return v != null && v.getVisibility() == View.GONE;
    }

    /**
     * Follows the same path as gone, but INVISIBLE keeps the view's space in the layout.
     */
    public ViewGoneAndShowUtils invisible(View...views){
        if (views != null && views.length > 0){
            for (View view : views){
                if (view != null){
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof ConstraintLayout){
                        //解决可能存在的抛异常的情况
                        try {
                            ConstraintSet set = new ConstraintSet();
                            set.clone((ConstraintLayout) viewParent);
                            set.setVisibility(view.getId(), View.INVISIBLE);
                            set.applyTo((ConstraintLayout) viewParent);
                        }catch (Exception e){
                            view.setVisibility(View.INVISIBLE);
                        }
                    }else {
                        view.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
        return this;
    }


    /**
     * Gives every non-null view the same listener; unlike the visibility setters it returns
     * nothing, so it ends a chain.
     */
    public void setOnClickListener(View.OnClickListener listener,View...views){
        if (views != null && views.length > 0){
            for (View view : views){
                if (view != null){
                    view.setOnClickListener(listener);
                }
            }
        }

    }

    /**
     * Returns false for null, INVISIBLE and GONE alike.
     */
    public boolean isVisible(View v){
        return v != null && v.getVisibility() == View.VISIBLE;
    }

    /**
     * Mirrors gone and invisible with VISIBLE, including the ConstraintSet path and its fallback.
     */
    public ViewGoneAndShowUtils visible(View...views){
        if (views != null && views.length > 0){
            for (View view : views){
                if (view != null){
                    ViewParent viewParent = view.getParent();
                    if (viewParent instanceof ConstraintLayout){
                        //解决可能存在的抛异常的情况
                        try {
                            ConstraintSet set = new ConstraintSet();
                            set.clone((ConstraintLayout) viewParent);
                            set.setVisibility(view.getId(), View.VISIBLE);
                            set.applyTo((ConstraintLayout) viewParent);
                        }catch (Exception e){
                            view.setVisibility(View.VISIBLE);
                        }
                    }else {
                        view.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
        return this;
    }



        /**
         * Private, so only the holder's static field creates an instance.
         */
        private ViewGoneAndShowUtils(){

        }

        /**
         * The holder's field is initialized only when getInstance3 is first called, which delays
         * creating the shared instance until it is needed.
         */
        public static class ViewGoneAndShowUtilsHolder{
            private static final ViewGoneAndShowUtils viewGoneAndShowUtils = new ViewGoneAndShowUtils();
            public static ViewGoneAndShowUtils getInstance3() {
                return viewGoneAndShowUtils;
            }

            private ViewGoneAndShowUtilsHolder() {
            }
        }


}
