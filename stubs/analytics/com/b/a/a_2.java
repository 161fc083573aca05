// Stand-in of the analytics SDK that the screens call (renamed com.b.a.a_2): records and sends nothing.
package com.b.a;

import android.content.Context;

/**
 * Stand-in for the analytics SDK that every screen calls: a(boolean), d, c and a(long) in onCreate,
 * a(Context) in onPause, b(Context) in onResume. It records nothing and sends nothing.
 */
public class a_2 {

    public static void a(boolean flag) {
    }

    public static void a(long millis) {
    }

    public static void a(Context context) {
    }

    public static void b(Context context) {
    }

    public static void c(Context context) {
    }

    public static void d(Context context) {
    }
}
