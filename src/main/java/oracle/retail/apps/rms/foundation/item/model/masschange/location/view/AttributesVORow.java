/*
 * Computes three transient attribute values for a row of a location mass-change view by reading
 * other row attributes through Groovy dynamic property lookup. Each expression method gets the
 * shared static CallSite array from $getCallSiteArray, reads properties such as LiRanged with
 * callGroovyObjectGetProperty, and returns the chosen literal after passing it through the
 * unwrapGroovyObject call site. Each attribute also has a RefreshExpression method that returns
 * true. The call sites are held through a soft reference and rebuilt on demand from the name
 * table, so every index an expression uses must match its entry in $createCallSiteArray_1. The
 * super$ methods reach superclass behaviour by name for the Groovy runtime.
 */
package oracle.retail.apps.rms.foundation.item.model.masschange.location.view;

import groovy.lang.Binding;
import groovy.lang.MetaClass;

import java.io.File;
import java.lang.ref.SoftReference;
import java.util.List;

import oracle.jbo.ExprDef;
import oracle.jbo.ExprEval;
import oracle.jbo.Key;
import oracle.jbo.RowSetIterator;
import oracle.jbo.ViewCriteria;
import oracle.jbo.common.BaseScriptGroovy;
import oracle.jbo.script.annotation.RefreshExpression;
import oracle.jbo.script.annotation.TransientValueExpression;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

/**
 * Groovy expression script for the transient attributes CbRangedIndUpdate, CbRangedInd and CbUinUpdate.
 */
public class AttributesVORow extends BaseScriptGroovy {
    /**
     * Cached class info for $getStaticMetaClass, filled on the first call made from an instance
     * whose class is exactly AttributesVORow.
     */
    private static ClassInfo $staticClassInfo;
    /**
     * Checked at the top of each expression; when true, the expression takes its second branch
     * with the lower block of call site indices.
     */
    public static transient boolean __$stMC;
    public static long __timeStamp;
    public static long __timeStamp__239_neverHappen1480549372880;
    /**
     * The garbage collector may clear this under memory pressure; $getCallSiteArray then builds a
     * fresh array, so no caller may keep relying on an old one.
     */
    private static SoftReference $callSiteArray;

    static {
        // __$swapInit builds the call site array and then clears the reference, so the first real
        // use builds it again.
        __$swapInit();
        __timeStamp__239_neverHappen1480549372880 = Long.valueOf(0L);
        __timeStamp = Long.valueOf(1480549372880L);
    }

    /**
     * Touching the call site array here makes sure it exists, or is rebuilt if cleared, before any
     * expression runs.
     */
    public AttributesVORow() {
        $getCallSiteArray();
    }

    public AttributesVORow(Binding context) throws Throwable {
        $getCallSiteArray();
        // Sets the binding through the superclass setBinding by Groovy dispatch rather than
        // through any override in this class.
        ScriptBytecodeAdapter.invokeMethodOnSuperN(BaseScriptGroovy.class, this, "setBinding", new Object[]{context});
    }

    public static void main(String... args) throws Throwable {
        // Site 0 is runScript, so InvokerHelper runs this class as a script with the given
        // arguments.
        $getCallSiteArray()[0].call(InvokerHelper.class, AttributesVORow.class, args);
    }

    @Override
    public Object run() {
        $getCallSiteArray();
        // The body is empty; callers use the annotated expression methods one at a time instead.
        return null;
    }

    // "Y" when LiRanged is set, otherwise null
    @TransientValueExpression(attributeName = "CbRangedIndUpdate")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)
    public java.lang.Object CbRangedIndUpdate_ExpressionScript_Expression() throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        // Both branches compute the same result: the first, used while standard metaclass handling
        // is in effect, reads sites 4 to 6, the second sites 1 to 3. A change to the expression
        // must be made in both.
        if (BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass()) {
            if (ScriptBytecodeAdapter.compareNotEqual(sites[4].callGroovyObjectGetProperty(this), null)) {
                // Any non-null LiRanged counts, so LiRanged = "N" still gives "Y" here, unlike
                // CbRangedInd.
                return sites[5].callCurrent(this, "Y");
            }
            return sites[6].callCurrent(this, (Object) null);
        }
        if (ScriptBytecodeAdapter.compareNotEqual(sites[1].callGroovyObjectGetProperty(this), null)) {
            return sites[2].callCurrent(this, "Y");
        }
        return sites[3].callCurrent(this, (Object) null);
    }

    // "Y" when LiRanged is "Y", "N" when it is "N", otherwise null
    @TransientValueExpression(attributeName = "CbRangedInd")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)
    public java.lang.Object CbRangedInd_ExpressionScript_Expression() throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        if (BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass()) {
            // LiRanged is read twice (sites 13 and 14); the null test short-circuits before the
            // comparison with "Y".
            if ((ScriptBytecodeAdapter.compareNotEqual(sites[13].callGroovyObjectGetProperty(this), null)
                    && ScriptBytecodeAdapter.compareEqual(sites[14].callGroovyObjectGetProperty(this), "Y") ? 1 : 0)
                    != 0) {
                return sites[15].callCurrent(this, "Y");
            }
            // Traced cases: "Y" returns "Y" above; "N" fails the first test and returns "N" here;
            // null or "X" fails both tests and falls through to null.
            if (ScriptBytecodeAdapter.compareEqual(sites[16].callGroovyObjectGetProperty(this), "N")) {
                return sites[17].callCurrent(this, "N");
            }
            return sites[18].callCurrent(this, (Object) null);
        }
        if ((ScriptBytecodeAdapter.compareNotEqual(sites[7].callGroovyObjectGetProperty(this), null)
                && ScriptBytecodeAdapter.compareEqual(sites[8].callGroovyObjectGetProperty(this), "Y") ? 1 : 0) != 0) {
            return sites[9].callCurrent(this, "Y");
        }
        if (ScriptBytecodeAdapter.compareEqual(sites[10].callGroovyObjectGetProperty(this), "N")) {
            return sites[11].callCurrent(this, "N");
        }
        return sites[12].callCurrent(this, (Object) null);
    }


    /**
     * Returns true unconditionally, with no test of any attribute, for CbRangedInd.
     */
    @RefreshExpression(attributeName = "CbRangedInd")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)
    public java.lang.Object CbRangedInd_RecalcExpressionScript_RecalcExpression() {
            $getCallSiteArray();
            return true;
    }


    /**
     * Returns true unconditionally for CbRangedIndUpdate, like the other refresh methods.
     */
    @RefreshExpression(attributeName = "CbRangedIndUpdate")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)
    public java.lang.Object CbRangedIndUpdate_RecalcExpressionScript_RecalcExpression() {
            $getCallSiteArray();
            return true;
    }

    // "Y" when any of LiExtUinInd, LiUinLabel, LiUinType or LiCaptureTime is set, otherwise "N"
    @TransientValueExpression(attributeName = "CbUinUpdate")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)
    public java.lang.Object CbUinUpdate_ExpressionScript_Expression() throws Throwable {
        CallSite[] sites = $getCallSiteArray();
        if (BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass()) {
            // The nested ternaries form an OR: each level yields 0 only when the previous level
            // was 0 and the next property is null. Example: only LiCaptureTime set gives 0, then
            // 0, then 1, so "Y"; all four null gives 0 throughout, so "N".
            if ((((!ScriptBytecodeAdapter.compareNotEqual(sites[25].callGroovyObjectGetProperty(this), null)
                    && !ScriptBytecodeAdapter.compareNotEqual(sites[26].callGroovyObjectGetProperty(this), null) ? 0 : 1)
                    == 0 && !ScriptBytecodeAdapter.compareNotEqual(sites[27].callGroovyObjectGetProperty(this), null)
                    ? 0 : 1) == 0
                    && !ScriptBytecodeAdapter.compareNotEqual(sites[28].callGroovyObjectGetProperty(this), null) ? 0 : 1)
                    != 0) {
                return sites[29].callCurrent(this, "Y");
            }
            return sites[30].callCurrent(this, "N");
        }
        // Same OR over the same four properties, using sites 19 to 22 for the reads and 23 and 24
        // for the results.
        if ((((!ScriptBytecodeAdapter.compareNotEqual(sites[19].callGroovyObjectGetProperty(this), null)
                && !ScriptBytecodeAdapter.compareNotEqual(sites[20].callGroovyObjectGetProperty(this), null) ? 0 : 1)
                == 0 && !ScriptBytecodeAdapter.compareNotEqual(sites[21].callGroovyObjectGetProperty(this), null) ? 0
                : 1) == 0 && !ScriptBytecodeAdapter.compareNotEqual(sites[22].callGroovyObjectGetProperty(this), null)
                ? 0 : 1) != 0) {
            return sites[23].callCurrent(this, "Y");
        }
        return sites[24].callCurrent(this, "N");
    }


    /**
     * Returns true unconditionally for CbUinUpdate, matching the other two refresh methods.
     */
    @RefreshExpression(attributeName = "CbUinUpdate")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)
    public java.lang.Object CbUinUpdate_RecalcExpressionScript_RecalcExpression() {
            $getCallSiteArray();
            return true;
    }

    public Object this$dist$invoke$5(String name, Object args) throws Throwable {
        $getCallSiteArray();
        // The name goes through a GString and back to String; despreadList with position 0 spreads
        // args so its elements become the separate call arguments.
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(AttributesVORow.class, this,
                (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})),
                ScriptBytecodeAdapter.despreadList(new Object[0], new Object[]{args}, new int[]{0}));
    }

    public void this$dist$set$5(String name, Object value) throws Throwable {
        $getCallSiteArray();
        // Sets the named property on this object through Groovy property dispatch, with the same
        // String conversion of the name.
        ScriptBytecodeAdapter.setGroovyObjectProperty(value, AttributesVORow.class, this,
                (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    public Object this$dist$get$5(String name) throws Throwable {
        $getCallSiteArray();
        // Reads the named property through Groovy property dispatch, starting the lookup at
        // AttributesVORow.
        return ScriptBytecodeAdapter.getGroovyObjectProperty(AttributesVORow.class, this,
                (String) ShortTypeHandling.castToString(new GStringImpl(new Object[]{name}, new String[]{"", ""})));
    }

    protected MetaClass $getStaticMetaClass() {
        // A subclass gets a metaclass built for its own class; only an exact AttributesVORow uses
        // the cached ClassInfo.
        if (((Object) this).getClass() != AttributesVORow.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo info = $staticClassInfo;
        if (info == null) {
            $staticClassInfo = info = ClassInfo.getClassInfo(((Object) this).getClass());
        }
        return info.getMetaClass();
    }

    /**
     * Builds the call site array and then drops the reference, leaving a null that
     * $getCallSiteArray treats as "build again".
     */
    public static void __$swapInit() {
        $getCallSiteArray();
        $callSiteArray = null;
    }

    /**
     * Each super$ method from here on calls the superclass implementation directly, so the Groovy
     * runtime can reach it by name even where this class takes part in dispatch.
     */
    public Object super$5$run() {
        return super.run();
    }

    public void super$3$printf(String format, Object[] values) {
        super.printf(format, values);
    }

    public void super$1$finalize() {
        try {
            // The checked Throwable from finalize is passed to rethrow$, which rethrows it
            // unchanged without a throws clause.
            super.finalize();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$3$setBinding(Binding binding) {
        super.setBinding(binding);
    }

    public ViewCriteria super$5$copyNamedViewCriteria(RowSetIterator iterator, String name) {
        return super.copyNamedViewCriteria(iterator, name);
    }

    /**
     * Forwards to the superclass invokeMethod taking a name and an argument object.
     */
    public Object super$5$invokeMethod(String name, Object args) {
        return super.invokeMethod(name, args);
    }

    /**
     * Forwards the upperCase helper to the superclass unchanged.
     */
    public String super$5$upperCase(String value) {
        return super.upperCase(value);
    }

    public void super$3$run(File file, String[] arguments) {
        try {
            // The checked exception from running a script file is rethrown unchanged through
            // rethrow$.
            super.run(file, arguments);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ViewCriteria super$5$newViewCriteria(RowSetIterator iterator) {
        return super.newViewCriteria(iterator);
    }

    public Object super$5$invokeMethod(Object target, String name, Object[] args) {
        return super.invokeMethod(target, name, args);
    }

    public void super$3$println(Object value) {
        super.println(value);
    }

    public void super$1$notifyAll() {
        super.notifyAll();
    }

    public Object super$3$getProperty(String property) {
        return super.getProperty(property);
    }

    public int super$1$hashCode() {
        return super.hashCode();
    }

    public Key super$5$key(Object[] values) {
        return super.key(values);
    }

    /**
     * Forwards wrapInGroovyObject, the counterpart of the unwrapGroovyObject call used for every
     * expression result.
     */
    public Object super$4$wrapInGroovyObject(Object value) {
        return super.wrapInGroovyObject(value);
    }

    public Object super$5$newView(Object target, String name) {
        return super.newView(target, name);
    }

    public void super$3$printf(String format, Object value) {
        super.printf(format, value);
    }

    public Object super$5$internalInvokeMethod(boolean flag, String name, Object[] args) {
        return super.internalInvokeMethod(flag, name, args);
    }

    public void super$3$setProperty(String property, Object value) {
        super.setProperty(property, value);
    }

    public boolean super$1$equals(Object other) {
        return super.equals(other);
    }

    public Binding super$3$getBinding() {
        return super.getBinding();
    }

    public void super$3$print(Object value) {
        super.print(value);
    }

    public Object super$3$evaluate(File file) {
        try {
            // Evaluating a file can throw checked exceptions; rethrow$ passes them on unchanged.
            return super.evaluate(file);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String super$1$toString() {
        return super.toString();
    }

    public Object super$5$evaluate(String expression) {
        return super.evaluate(expression);
    }

    public Object super$4$invokeOperationsMethod(boolean flag, String name, Object[] args) {
        return super.invokeOperationsMethod(flag, name, args);
    }

    public Object super$5$newView(String name) {
        return super.newView(name);
    }

    /**
     * The expressions reach this unwrapping step by dispatch through their unwrapGroovyObject call
     * sites, not by a direct call.
     */
    public Object super$4$unwrapGroovyObject(Object value) {
        return super.unwrapGroovyObject(value);
    }

    public void super$2$setMetaClass(MetaClass metaClass) {
        super.setMetaClass(metaClass);
    }

    public void super$1$notify() {
        super.notify();
    }

    public Object super$4$invokeOperationsMethod(String name, Object[] args) {
        return super.invokeOperationsMethod(name, args);
    }

    public Key super$5$key(List values) {
        return super.key(values);
    }

    public Object super$1$clone() {
        try {
            // The checked exception clone may throw is rethrown unchanged through rethrow$.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$1$wait(long timeout, int nanos) {
        try {
            // InterruptedException from wait is rethrown unchanged through rethrow$ rather than
            // declared.
            super.wait(timeout, nanos);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$1$wait(long timeout) {
        try {
            super.wait(timeout);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$1$wait() {
        try {
            super.wait();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public MetaClass super$2$getMetaClass() {
        return super.getMetaClass();
    }

    public Class super$1$getClass() {
        return super.getClass();
    }

    public void super$5$setViewVariable(RowSetIterator iterator, String name, Object value) {
        super.setViewVariable(iterator, name, value);
    }

    public String super$5$lowerCase(String value) {
        return super.lowerCase(value);
    }

    public void super$3$println() {
        super.println();
    }

    // Names of the methods and properties behind each call site index
    private static void $createCallSiteArray_1(String[] names) {
        names[0] = "runScript";
        // Indices 1 to 3 serve the second branch of CbRangedIndUpdate and 4 to 6 its first;
        // property names are read with callGroovyObjectGetProperty, unwrapGroovyObject entries are
        // called with callCurrent.
        names[1] = "LiRanged";
        names[2] = "unwrapGroovyObject";
        names[3] = "unwrapGroovyObject";
        names[4] = "LiRanged";
        names[5] = "unwrapGroovyObject";
        names[6] = "unwrapGroovyObject";
        // Indices 7 to 12 serve the second branch of CbRangedInd and 13 to 18 its first.
        names[7] = "LiRanged";
        names[8] = "LiRanged";
        names[9] = "unwrapGroovyObject";
        names[10] = "LiRanged";
        names[11] = "unwrapGroovyObject";
        names[12] = "unwrapGroovyObject";
        names[13] = "LiRanged";
        names[14] = "LiRanged";
        names[15] = "unwrapGroovyObject";
        names[16] = "LiRanged";
        names[17] = "unwrapGroovyObject";
        names[18] = "unwrapGroovyObject";
        // Indices 19 to 24 serve the second branch of CbUinUpdate and 25 to 30 its first.
        names[19] = "LiExtUinInd";
        names[20] = "LiUinLabel";
        names[21] = "LiUinType";
        names[22] = "LiCaptureTime";
        names[23] = "unwrapGroovyObject";
        names[24] = "unwrapGroovyObject";
        names[25] = "LiExtUinInd";
        names[26] = "LiUinLabel";
        names[27] = "LiUinType";
        names[28] = "LiCaptureTime";
        names[29] = "unwrapGroovyObject";
        names[30] = "unwrapGroovyObject";
    }

    private static CallSiteArray $createCallSiteArray() {
        // The size must exceed the highest index used, 30; adding a call site means growing this
        // array and adding its name.
        String[] names = new String[31];
        $createCallSiteArray_1(names);
        return new CallSiteArray(AttributesVORow.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray array;
        // Two cases lead to a rebuild: a null reference, before first use or after __$swapInit,
        // and a reference whose array the collector has cleared.
        if ($callSiteArray == null || (array = (CallSiteArray) $callSiteArray.get()) == null) {
            array = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(array);
        }
        // Returns the CallSite objects that the expressions index by number.
        return array.array;
    }

    static Class class$(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            // A missing class becomes NoClassDefFoundError, which needs no throws clause.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast to T lets any Throwable leave without being declared; the method
        // never returns normally, and its return type lets callers write throw rethrow$(e).
        throw (T) thrown;
    }
}
