/*
 * Caches a Result in one atomic state cell and hands it to receivers. A receiver gets the held
 * value at once if it passes a check against a long read from the value source. Otherwise the
 * receiver is added to a pending list, which is rebuilt as a fresh copy on each change and swapped
 * in by compare-and-set. When a subscriber starts a new pending list, the drain task submits an
 * Emitter to the subscribe executor. The Emitter loads a value from the initial-state source,
 * swaps it into the cell and passes it to each receiver that was waiting. Public methods route
 * through the static dispatch, which picks a case from three int keys and reads its arguments from
 * an Object array.
 */
package app.tango.o;

import com.welrorel.protection.functional.Receiver;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class SafeSubject<T>
	implements Source, Receiver {

	/**
	 * Holds either the current value or the receivers waiting for one. It is replaced as a whole,
	 * never edited in place, so subscribers and the Emitter can race on it.
	 */
	private final AtomicReference<StateHolder<Result<T>, List<Receiver<Result<T>>>>> state;
	private final Source<Long> valueSource;
	private final Runnable drainTask;

	public SafeSubject(Source<Result<T>> initialState, Executor subscribeExecutor, Source<Long> valueSource) {
		// The subject starts with an empty receiver list and no value.
		state = new AtomicReference<>((StateHolder) StateHolder.dispatch(new Object[] {Collections.EMPTY_LIST},
				-575445352, 575445356, (int) System.currentTimeMillis()));
		this.valueSource = valueSource;
		// The task captures the executor and the initial-state source, so every later load reuses
		// them.
		drainTask = () -> schedule(subscribeExecutor, initialState);
	}

	/**
	 * Subscribes the given receiver.
	 * <p>
	 * If the subject holds a value that is still valid, the receiver gets it
	 * right away. Otherwise the receiver is queued and gets the value once it
	 * has been refreshed; the first receiver queued starts that refresh.
	 */
	public final void subscribe(Receiver<Result<T>> receiver) {
		dispatch(new Object[] {this, receiver},
				-143406042, 143406043, System.identityHashCode(this));
	}

	/**
	 * Retries until its update lands in the state cell, then may start a load.
	 */
	private static Object subscribe(Object[] data) {
		final SafeSubject outerthis = (SafeSubject) data[0];
		final Receiver receiver = (Receiver) data[1];
		byte conditions = (byte) 0;
		StateHolder holder;
		StateHolder updated;
		do {
			// The state is read again on each pass, because a failed compare-and-set means another
			// thread changed it.
			holder = (StateHolder) outerthis.state.get();
			if (!(Boolean) StateHolder.dispatch(new Object[] {holder},
					1559272791, -1559272791, System.identityHashCode(holder))) {
				// a refresh is already pending: queue the receiver behind the others
				final List pending = (List) Helper.dispatch(new Object[] {holder.receivers},
						-1245310223, 1245310223, System.identityHashCode(holder.receivers));
				// This copies into a new list instead of adding to the shared one. If the
				// compare-and-set fails, the old holder stays untouched and the next pass starts
				// clean.
				final List list = new ArrayList<>(pending.size() + 1);
				list.addAll(pending);
				list.add(receiver);
				updated = (StateHolder) StateHolder.dispatch(new Object[] {list},
						-575445352, 575445356, (int) System.currentTimeMillis());
				// The flag is reset here because an earlier failed pass may have set it to 1.
				conditions = (byte) 0;
			}
			else {
				final Result value = (Result) Helper.dispatch(new Object[] {holder.subject},
						-1245310223, 1245310223, System.identityHashCode(holder.subject));
				// Validity is judged against the value source's current long, read fresh on each
				// check.
				if ((Boolean) Result.dispatch(new Object[] {value, ((Long) outerthis.valueSource.get()).longValue()},
						422440525, -422440520, System.identityHashCode(value))) {
					// The value is delivered on the calling thread and the state is left as it is.
					receiver.accept(value);
					return null;
				}
				// the held value is no longer valid: start a new pending list
				updated = (StateHolder) StateHolder.dispatch(new Object[] {Collections.singletonList(receiver)},
						-575445352, 575445356, (int) System.currentTimeMillis());
				// Marks that this call opened a new pending list, so it is the one that must start
				// the load.
				conditions = (byte) 1;
			}
		}
		while(!outerthis.state.compareAndSet(holder, updated));
		// The load runs only after the swap succeeds and only for the call that opened the list.
		// This way one load serves every receiver queued behind it.
		if(conditions != (byte) 0) {
			outerthis.drainTask.run();
		}
		return null;
	}

	/**
	 * Gets the current value of the subject by subscribing a blocking receiver
	 * and returning what it receives.
	 */
	public final Result<T> getValue() {
		return (Result<T>) dispatch(new Object[] {this},
				-1984127654, 1984127658, System.identityHashCode(this));
	}

	private static Object getValue(Object[] data) {
		final SafeSubject outerthis = (SafeSubject) data[0];
		return (Result) dispatch(new Object[] {outerthis},
				-1984127654, 1984127658, System.identityHashCode(outerthis));
	}

	/** @see app.tango.o.Source#get() */
	@Override
	public final Object get() {
		return dispatch(new Object[] {this}, -469121542, 469121545, System.identityHashCode(this));
	}

	/**
	 * Schedules a refresh of the value and returns this subject.
	 */
	public final SafeSubject<T> refresh() {
		return (SafeSubject<T>) dispatch(new Object[] {this},
				296779268, -296779262, System.identityHashCode(this));
	}

	/**
	 * Returns the subject itself so that a caller can chain further calls.
	 */
	private static Object drainState(Object[] data) {
		final SafeSubject obj = (SafeSubject) data[0];
		obj.drainTask.run();
		return obj;
	}

	/**
	 * Subscribes the given element, which must be a receiver.
	 */
	@Override public final void accept(Object element) {
		dispatch(new Object[] {this, element},
				-1039539924, 1039539926, System.identityHashCode(this));
	}

	private void schedule(Executor executor, Source<Result<T>> self) {
		dispatch(new Object[] {this, executor, self},
				-1074823040, 1074823040, System.identityHashCode(this));
	}

	/**
	 * Routes a call by an integer key mixed from the three arguments. Each case reads its inputs
	 * from the data array in the order its caller packed them.
	 */
	public static Object dispatch(Object[] data,
			int key0, int key1, int key2) {

		int notKey0 = ~key0;
		int mixed = ~(notKey0 | key2) | ~(~key1 | notKey0);
		int switchKey = key0 * -495 + key1 * -495 + mixed * 992
				+ (~(key0 | ~key2 | key1) | mixed) * -496 + (key1 | key2) * 496;

		switch(switchKey) {

			case 1:
				return subscribe(data);

			case 2: {
				final SafeSubject outerthis = (SafeSubject) data[0];
				final Receiver receiver = (Receiver) data[1];
				dispatch(new Object[] {outerthis, receiver},
						-143406042, 143406043, System.identityHashCode(outerthis));
				return null;
			}

			case 3:
				return getValue(data);

			case 4: {
				final SafeSubject outerthis = (SafeSubject) data[0];
				// Queues a blocking receiver and returns whatever that receiver's get yields once
				// a value is delivered.
				final BlockingReceiver receiver = new BlockingReceiver<>();
				dispatch(new Object[] {outerthis, receiver},
						-143406042, 143406043, System.identityHashCode(outerthis));
				return (Result) receiver.get();
			}

			case 5: {
				final SafeSubject outerthis = (SafeSubject) data[0];
				return outerthis.state;
			}

			case 6:
				return drainState(data);

			case 7: {
				final SafeSubject outerthis = (SafeSubject) data[0];
				return outerthis.valueSource;
			}

			// Any key without its own case submits a new Emitter to the given executor, bound to
			// the source to load from.
			default: {
				final SafeSubject _this = (SafeSubject) data[0];
				Executor executor = (Executor) data[1];
				Source self = (Source) data[2];
				executor.execute(_this.new Emitter(self));
				return null;
			}
		}
	}

	final class Emitter implements Runnable {
		private final Source<Result<T>> self;
		/**
		 * Bound to the enclosing subject so the static helpers can reach its state and value
		 * source.
		 */
		private SafeSubject<T> owner = SafeSubject.this;

		private Emitter(Source<Result<T>> self) {
			this.self = self;
		}

		@Override public final void run() {
			dispatch(new Object[] {this},
					170239776, -170239776, System.identityHashCode(this));
		}

		/**
		 * Returns whether the given result passes the same validity check that subscribe uses.
		 */
		final Boolean notifyReceivers(Result<T> notifyReceivers) {
			return (Boolean) dispatch(new Object[] {this, notifyReceivers},
					2083114987, -2083114986, System.identityHashCode(this));
		}

		private static Object drain(Object[] data) {
			final SafeSubject.Emitter config = (SafeSubject.Emitter) data[0];
			final StateHolder current = (StateHolder) ((AtomicReference) SafeSubject.dispatch(new Object[] {config.owner},
					1460650637, -1460650632, (int) System.currentTimeMillis())).get();
			// only refresh when there is no held value or it is no longer valid
			if (!(Boolean) current.subject.map(held -> config.notifyReceivers((Result) held)).orElse(Boolean.FALSE)) {
				// The load runs outside the state cell, so receivers that subscribe meanwhile keep
				// joining the pending list.
				final Result value = (Result) config.self.get();
				// getAndSet puts in a holder with the new value and returns the old one. Each
				// receiver queued up to that instant is therefore taken exactly once.
				final StateHolder previous = (StateHolder) ((AtomicReference) SafeSubject.dispatch(new Object[] {config.owner},
						1460650637, -1460650632, (int) System.currentTimeMillis()))
						.getAndSet((StateHolder) StateHolder.dispatch(new Object[] {value},
						682585110, -682585107, (int) System.currentTimeMillis()));
				// If the old holder held a value rather than receivers, nobody is waiting and the
				// loop does nothing.
				final List receivers = (List) previous.receivers.orElse(Collections.EMPTY_LIST);
				for (Object each : receivers) {
					((Receiver) each).accept(value);
				}
			}
			return null;
		}

		private static Object emit(Object[] data) {
			final SafeSubject.Emitter config = (SafeSubject.Emitter) data[0];
			final Result notifyReceivers = (Result) data[1];
			// Reaches the owner's value source through the outer dispatch, because this helper is
			// static.
			final Source valueSource = (Source) SafeSubject.dispatch(new Object[] {config.owner},
					813765273, -813765266, (int) System.currentTimeMillis());
			final boolean setResult = (Boolean) Result.dispatch(
					new Object[] {notifyReceivers, ((Long) valueSource.get()).longValue()},
					422440525, -422440520, System.identityHashCode(notifyReceivers));
			return setResult;
		}

		public static Object dispatch(Object[] data,
				int key0, int key1, int key2) {

			int notKey1 = ~key1;
			int notKey0 = ~key0;
			int notKey2 = ~key2;
			// One key selects emit, and every other key falls through to drain.
			int switchKey = key0 * -1965 + key1 * 984 + (key0 | notKey1) * 983
					+ (~(notKey1 | notKey2) | notKey0) * -983
					+ (~(notKey0 | key1) | ~(notKey2 | notKey0)) * 983;

			switch(switchKey) {

				case 1:
					return emit(data);

				default:
					return drain(data);
			}
		}
	}

}
