/*
 * One stateless class serving several unrelated interfaces, plus shared static instances and
 * coroutine state symbols. Each interface method casts or forwards its argument: binder conversion
 * goes to ServiceStub, the flag value comes from FlagValues, neighbours come from a Node's target,
 * actions are performed, and the Flow emits nothing. Because the class holds no instance state,
 * every static instance behaves the same.
 */
package app.oblanex;

import android.os.IBinder;

import app.actions.Action;
import app.core.BinderInterfaceFactory;
import app.core.ServiceStub;
import app.graph.GraphSearch;
import app.inject.ItemConsumer;
import app.measurement.tasks.FlagSupplier;
import app.model.Node;
import app.runtime.FlagValues;
import app.shared.SharedCallback;
import app.shared.SharedListener;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.internal.Symbol;

public class PackConstants implements BinderInterfaceFactory, SharedCallback, ItemConsumer, SharedListener, GraphSearch.Neighbors, Flow, FlagSupplier
{
	/**
	 * Typed as BinderInterfaceFactory so callers see only fromBinder.
	 */
	public static final BinderInterfaceFactory SUPPLIER = new PackConstants();

	public static final PackConstants DEFAULT_INSTANCE = new PackConstants();

	public static final PackConstants ALT_INSTANCE = new PackConstants();
	public static final Symbol COMPLETING_ALREADY = new Symbol("COMPLETING_ALREADY");
	public static final Symbol COMPLETING_WAITING_CHILDREN = new Symbol("COMPLETING_WAITING_CHILDREN");
	public static final Symbol COMPLETING_RETRY = new Symbol("COMPLETING_RETRY");
	public static final Symbol TOO_LATE_TO_CANCEL = new Symbol("TOO_LATE_TO_CANCEL");
	public static final Symbol SEALED = new Symbol("SEALED");
	public static final id.Empty EMPTY_NEW = new id.Empty(false);
	public static final id.Empty EMPTY_ACTIVE = new id.Empty(true);

	public static final PackConstants FIRST_INSTANCE = new PackConstants();
	public static final PackConstants SECOND_INSTANCE = new PackConstants();

	/**
	 * Returns the state held by a box, or the given state itself when it is not boxed.
	 */
	public static final Object unwrapValue(Object state) {
		// The pattern check makes any non-box value, null included, come back unchanged.
		final id.IncompleteStateBox box = state instanceof id.IncompleteStateBox ? (id.IncompleteStateBox) state : null;
		return box != null ? box.state : state;
	}

	@Override
	public Object get()
	{
		// Reads the current flag each call rather than caching it.
		return FlagValues.INSTANCE.get().value();
	}

	@Override
	public Object fromBinder(IBinder iBinder)
	{
		return ServiceStub.asInterface(iBinder);
	}

	@Override
	public Iterable getNeighbors(Object obj)
	{
		// Casts without checking; an argument that is not a Node throws ClassCastException.
		return ((Node) obj).target().successors();
	}

	@Override
	public Object collect(FlowCollector collector, Continuation continuation)
	{
		// Returns at once without calling the collector, so collecting this flow completes with no
		// values.
		return Unit.INSTANCE;
	}

	@Override
	public void accept(Object obj)
	{
		((Action) obj).perform();
	}
}
