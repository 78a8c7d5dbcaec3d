/*
 * Runs one of several connection-maintenance tasks on a named task base class, chosen by kind,
 * with target holding the object the task acts on. Kind 0 scans a connection pool, counting in-use
 * and idle connections, evicts the connection idle longest once it passes the keep-alive time or
 * when more than five are idle, and returns a nanosecond delay. The other kinds call into an
 * HTTP/2 connection or another target and return -1.
 */
package app.quanorex.ui;

import java.io.IOException;
import java.net.Socket;
import java.util.Iterator;
import java.util.concurrent.ConcurrentLinkedQueue;

import kotlin.jvm.internal.Intrinsics;

public final class ConnectionPoolTask extends z9.a_2 {
    // Selects which task body runs in a()
    public final int kind;

    /**
     * Object the chosen task acts on; its type must match the cast in that kind's case.
     */
    public final Object target;

    /**
     * Fixes kind 0, the pool scan.
     */
    public ConnectionPoolTask(ConnectionPool connectionPool, String str) {
        super(str, true);
        this.kind = 0;
        this.target = connectionPool;
    }

    @Override // z9.a_2
    public final long a() {
        switch (this.kind) {
            case 0:
                ConnectionPool connectionPool = (ConnectionPool) this.target;
                long now = System.nanoTime();
                Iterator it = ((ConcurrentLinkedQueue) connectionPool.connections).iterator();
                int idleCount = 0;
                int inUseCount = 0;
                // Starts at Long.MIN_VALUE so any idle connection replaces it as the longest-idle
                // candidate.
                long longestIdleNs = Long.MIN_VALUE;
                RealConnection longestIdleConnection = null;
                while (it.hasNext()) {
                    RealConnection connection = (RealConnection) it.next();
                    Intrinsics.checkNotNullExpressionValue(connection, "connection");
                    // Locks each connection while pruneAndGetAllocationCount computes its live
                    // allocations at time now.
                    synchronized (connection) {
                        if (connectionPool.pruneAndGetAllocationCount(connection, now) > 0) {
                            inUseCount++;
                        } else {
                            idleCount++;
                            long idleDurationNs = now - connection.idleAtNs;
                            if (idleDurationNs > longestIdleNs) {
                                longestIdleNs = idleDurationNs;
                                longestIdleConnection = connection;
                            }
                        }
                    }
                }
                long keepAliveNs = connectionPool.keepAliveDurationNs;
                // At most 5 idle connections are kept alive
                if (longestIdleNs < keepAliveNs && idleCount <= 5) {
                    // Nothing is evicted: with idle connections the result is the time until the
                    // longest idle one reaches keep-alive, e.g. keep-alive 300 s and longest idle
                    // 120 s gives 180 s in nanoseconds; with only busy connections a full
                    // keep-alive period; with none at all -1.
                    if (idleCount > 0) {
                        return keepAliveNs - longestIdleNs;
                    }
                    if (inUseCount <= 0) {
                        return -1L;
                    }
                    return keepAliveNs;
                }
                // Reaching here implies at least one idle connection was seen, since with none
                // longestIdleNs is still Long.MIN_VALUE, below keep-alive.
                Intrinsics.checkNotNull(longestIdleConnection);
                synchronized (longestIdleConnection) {
                    // Rechecks under the lock: if a call attached or idleAtNs moved since the
                    // scan, the connection was used again, so nothing is evicted and 0 is
                    // returned.
                    if (!longestIdleConnection.calls.isEmpty() || longestIdleConnection.idleAtNs + longestIdleNs != now) {
                        return 0L;
                    }
                    // Marks it closed to new exchanges and removes it from the pool before its
                    // socket is closed outside the lock.
                    longestIdleConnection.noNewExchanges = true;
                    ((ConcurrentLinkedQueue) connectionPool.connections).remove(longestIdleConnection);
                }
                Socket socket = longestIdleConnection.socket;
                Intrinsics.checkNotNull(socket);
                x9.b_2.e(socket);
                // When the eviction leaves the pool empty, cleanupQueue.a() is called.
                if (((ConcurrentLinkedQueue) connectionPool.connections).isEmpty()) {
                    ((z9.b_2) connectionPool.cleanupQueue).a();
                }
                return 0L;
            case 1:
                D9.o_2 http2Connection = (D9.o_2) this.target;
                http2Connection.getClass();
                try {
                    // Any IOException from w.n is passed to b with codes 2 and 2 and the
                    // exception; -1 is returned either way.
                    http2Connection.w.n(2, 0, false);
                } catch (IOException e) {
                    http2Connection.b(2, 2, e);
                }
                return -1L;
            default:
                ((D9.k) this.target).a();
                return -1L;
        }
    }

    /**
     * Generic constructor for kinds other than 0, whose target is cast to the D9 types in a().
     */
    public ConnectionPoolTask(int kind, Object target, String str) {
        super(str, true);
        this.kind = kind;
        this.target = target;
    }
}
