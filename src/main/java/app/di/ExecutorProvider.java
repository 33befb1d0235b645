/*
 * Turns executors held in a component container into coroutine dispatchers. Each of the four
 * shared instances carries an index, and create uses it to pick the qualifier (background,
 * lightweight, blocking or UI thread) to look up. The container resolves that executor, the result
 * is checked for null, and it is wrapped as a dispatcher with ExecutorsKt.from. Any index other
 * than 0, 1 or 2 takes the UI-thread branch.
 */
package app.di;

import com.google.firebase.annotations.concurrent.Background;
import com.google.firebase.annotations.concurrent.Blocking;
import com.google.firebase.annotations.concurrent.Lightweight;
import com.google.firebase.annotations.concurrent.UiThread;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.components.Qualified;

import java.util.concurrent.Executor;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.ExecutorsKt;

public final class ExecutorProvider
    implements ComponentFactory {
  /**
   * The constants cover indices 0 to 3 in the same order as the switch in create, so BACKGROUND
   * maps to case 0 and UI_THREAD to the default branch.
   */
  public static final ExecutorProvider BACKGROUND = new ExecutorProvider(0);
  public static final ExecutorProvider LIGHTWEIGHT = new ExecutorProvider(1);
  public static final ExecutorProvider BLOCKING = new ExecutorProvider(2);
  public static final ExecutorProvider UI_THREAD = new ExecutorProvider(3);
  /**
   * Set once in the constructor, this value alone decides which executor create asks the container
   * for.
   */
  public final int index;

  public ExecutorProvider(int index) {
    this.index = index;
  }

  @Override
  public final Object create(ComponentContainer c) {
    // Any index other than 0, 1 or 2 reaches the default branch, so a caller passing 7 or -1 also
    // gets the UI-thread dispatcher.
    switch (index) {
      case 0: {
        Object executor = c.get(new Qualified(Background.class, Executor.class));
        // Fails with an exception if the container returns null, so a dispatcher is never built
        // around a missing executor.
        Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
        // Coroutines run on this dispatcher are handed to the resolved executor.
        CoroutineDispatcher dispatcher = ExecutorsKt.from((Executor) executor);
        return dispatcher;
      }
      case 1: {
        Object executor = c.get(new Qualified(Lightweight.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
        CoroutineDispatcher dispatcher = ExecutorsKt.from((Executor) executor);
        return dispatcher;
      }
      case 2: {
        Object executor = c.get(new Qualified(Blocking.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
        CoroutineDispatcher dispatcher = ExecutorsKt.from((Executor) executor);
        return dispatcher;
      }
      default: {
        Object executor = c.get(new Qualified(UiThread.class, Executor.class));
        Intrinsics.checkNotNullExpressionValue(executor, "c.get(Qualified.qualifie…a, Executor::class.java))");
        CoroutineDispatcher dispatcher = ExecutorsKt.from((Executor) executor);
        return dispatcher;
      }
    }
  }
}
