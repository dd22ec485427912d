/*
 * Routes each incoming message to a public method named dispose on one of the registered
 * MsgDisposer beans, chosen by the message's runtime class. If no disposer declares dispose for
 * that exact class, the lookup retries with each superclass up to Msg. process resolves the
 * handler under the instance lock, then invokes it by reflection outside the lock, and turns
 * String or Message results into text replies. Disposers come from the SystemConfig bean list on
 * first lookup, or from setDisposers, which also empties the per-class cache.
 */
package net.galnenia.weixin;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.galnenia.commons.util.Message;
import net.galnenia.commons.util.SystemConfig;
import net.galnenia.commons.util.Tuple;
import net.galnenia.weixin.event.Msg;
import net.galnenia.weixin.event.reply.ReplyTextMsg;

public class DefaultMsgProcessor implements WeiXinMsgProcessor {

    /**
     * Shared instance the servlet falls back to when no processor is configured.
     */
    public static final DefaultMsgProcessor INSTANCE = new DefaultMsgProcessor();
    /**
     * Cache from message class to its disposer and method; a null value records that no handler
     * exists for that class.
     */
    private Map<Class<? extends Msg>, Tuple<MsgDisposer, Method>> disposes = new HashMap<>();
    /**
     * Stays null until getDisposers or setDisposers runs; getDispose loads it through getDisposers.
     */
    private List<MsgDisposer> disposers = null;

    private List<MsgDisposer> getDisposers() throws Exception {
        if (disposers == null) {
            disposers = SystemConfig.getInstance().getBeanList(MsgDisposer.class);
        }
        return disposers;
    }

    public synchronized void setDisposers(List<MsgDisposer> disposers) {
        this.disposers = disposers;
        disposes.clear();
    }

    /**
     * Caller must hold the instance lock, since the HashMap cache is not thread-safe. Misses are
     * cached as null too, until setDisposers clears the cache.
     */
    private Tuple<MsgDisposer, Method> getDispose(Class<? extends Msg> msgType) throws Exception {
        if (disposes.containsKey(msgType)) {
            return disposes.get(msgType);
        }

        Tuple<MsgDisposer, Method> tuple = null;
        List<MsgDisposer> disposers = getDisposers();
        if (disposers != null && !disposers.isEmpty()) {
            for (MsgDisposer disposer : disposers) {
                Method method = null;
                try {
                    // getMethod finds only public methods whose parameter is exactly msgType and
                    // throws NoSuchMethodException otherwise, which is swallowed; the first
                    // disposer in list order that matches wins.
                    method = disposer.getClass().getMethod("dispose", msgType);
                } catch (Throwable ex) {
                }
                if (method != null) {
                    tuple = new Tuple<MsgDisposer, Method>(disposer, method);
                    break;
                }
            }

            // For a class C extending Msg that has no matching dispose(C) but does have
            // dispose(Msg), the recursion resolves through Msg.class and caches the result under
            // both C and Msg.
            if (tuple == null && msgType != Msg.class) {
                tuple = getDispose((Class<? extends Msg>) msgType.getSuperclass());
            }
        }
        disposes.put(msgType, tuple);
        return tuple;
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    public Msg process(Msg msg) throws Exception {
        Tuple<MsgDisposer, Method> tuple;
        // Only the cache lookup is locked, so handlers for different messages can run at the same
        // time.
        synchronized (this) {
            tuple = getDispose(msg.getClass());
        }
        if (tuple != null) {
            MsgDisposer disposer = tuple.getE1();
            Method method = tuple.getE2();
            if (disposer != null && method != null) {
                // An exception thrown inside the handler arrives wrapped in
                // InvocationTargetException.
                Object ret = method.invoke(disposer, msg);
                // Any other result, including null, falls through to null, which the servlet
                // answers with "success".
                if (ret instanceof Msg) return (Msg) ret;
                else if (ret instanceof String) return new ReplyTextMsg((String) ret);
                else if (ret instanceof Message) return new ReplyTextMsg(ret.toString());
            }
        }
        return null;
    }
}
