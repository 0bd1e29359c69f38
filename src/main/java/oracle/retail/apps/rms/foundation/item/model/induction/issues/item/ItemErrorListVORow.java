/*
 * Supplies the values of two transient row attributes, RowHeaderTrans1 and RowHeaderTrans2, from
 * the row's error and item attributes. Each annotated method reads attributes by name through
 * cached call sites and combines them by Groovy truth. The call sites are built from a name table,
 * held through a soft reference and rebuilt whenever that reference is empty. Each expression has
 * two equivalent branches that use different call-site slots with the same names, chosen by the
 * metaclass flags. The many super$ methods forward to the parent's implementations so that dynamic
 * dispatch can reach them.
 */
package oracle.retail.apps.rms.foundation.item.model.induction.issues.item;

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
import oracle.jbo.script.annotation.TransientValueExpression;

import org.codehaus.groovy.reflection.ClassInfo;
import org.codehaus.groovy.runtime.BytecodeInterface8;
import org.codehaus.groovy.runtime.GStringImpl;
import org.codehaus.groovy.runtime.InvokerHelper;
import org.codehaus.groovy.runtime.ScriptBytecodeAdapter;
import org.codehaus.groovy.runtime.callsite.CallSite;
import org.codehaus.groovy.runtime.callsite.CallSiteArray;
import org.codehaus.groovy.runtime.typehandling.DefaultTypeTransformation;
import org.codehaus.groovy.runtime.typehandling.ShortTypeHandling;

public class ItemErrorListVORow extends BaseScriptGroovy {

    /**
     * Caches this class's ClassInfo after the first metaclass lookup in $getStaticMetaClass.
     */
    private static ClassInfo $staticClassInfo;

    /**
     * When true, both expression methods take their second branch, which uses call sites 1-2 and
     * 5-8.
     */
    public static transient boolean __$stMC;

    public static long __timeStamp;

    public static long __timeStamp__239_neverHappen1480549372886;

    /**
     * A soft reference lets the garbage collector drop the call-site array under memory pressure;
     * $getCallSiteArray rebuilds it when that happens.
     */
    private static SoftReference $callSiteArray;

    static  {
        // The cache is cleared right after being built, so the first real use builds a fresh
        // array.
        __$swapInit();
        __timeStamp__239_neverHappen1480549372886 = Long.valueOf(0L);
        __timeStamp = Long.valueOf(1480549372886L);
    }

    public  ItemErrorListVORow() {
        // Builds or fetches the call sites up front, so later expression calls find them ready.
        $getCallSiteArray();
    }

    public  ItemErrorListVORow(Binding context) throws Throwable {
        $getCallSiteArray();

        // The binding goes to the parent's setBinding through a super call, so a setBinding
        // override here would be bypassed.
        ScriptBytecodeAdapter.invokeMethodOnSuperN(BaseScriptGroovy.class, this, "setBinding", new Object[] { context });
    }

    public static void main(String... args) throws Throwable {
        // Site 0 is named runScript and is invoked on InvokerHelper with this class and the
        // arguments.
        $getCallSiteArray()[0].call(InvokerHelper.class, ItemErrorListVORow.class, args);
    }

    @Override
    public Object run() {
        $getCallSiteArray();

        // The body does nothing and returns null. The attribute values come from the two annotated
        // methods, not from run.
        return null;
    }

    /**
	 * This method evaluates the expression
	 * 
	 * @return The expression evaluated object
	 */
    @TransientValueExpression(attributeName = "RowHeaderTrans1")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)public Object RowHeaderTrans1_ExpressionScript_Expression() throws Throwable {
        // booleanUnbox applies Groovy truth: null, zero and empty strings count as false. For
        // example, ErrorMsg null and ErrorSeq 3 gives true.
        CallSite[] sites = $getCallSiteArray();

        // True when the row has an ErrorMsg or an ErrorSeq
        if (BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass())
            return DefaultTypeTransformation.booleanUnbox(sites[3].callGroovyObjectGetProperty(this)) || DefaultTypeTransformation.booleanUnbox(sites[4].callGroovyObjectGetProperty(this));

        // The fallback branch reads the same two attributes through sites 1 and 2 instead of 3 and
        // 4.
        return DefaultTypeTransformation.booleanUnbox(sites[1].callGroovyObjectGetProperty(this)) || DefaultTypeTransformation.booleanUnbox(sites[2].callGroovyObjectGetProperty(this));
    }

    /**
	 * This method evaluates the expression
	 * 
	 * @return The expression evaluated object
	 */
    @TransientValueExpression(attributeName = "RowHeaderTrans2")
    @ExprDef.META(typeCheckedMode = ExprEval.TypeCheckedMode.never, trustMode = ExprEval.TrustMode.trusted)public Object RowHeaderTrans2_ExpressionScript_Expression() throws Throwable {
        // Sites 9-12 and 5-8 both name Item, ItemDesc, Supplier and CountryId in that order.
        CallSite[] sites = $getCallSiteArray();

        // True when any of Item, ItemDesc, Supplier or CountryId is set
        if (BytecodeInterface8.isOrigZ() && !__$stMC && !BytecodeInterface8.disabledStandardMetaClass())
            return ((!DefaultTypeTransformation.booleanUnbox(sites[9].callGroovyObjectGetProperty(this)) && !DefaultTypeTransformation.booleanUnbox(sites[10].callGroovyObjectGetProperty(this)) ? 0 : 1) == 0 && !DefaultTypeTransformation.booleanUnbox(sites[11].callGroovyObjectGetProperty(this)) ? 0 : 1) != 0 || DefaultTypeTransformation.booleanUnbox(sites[12].callGroovyObjectGetProperty(this));

        // Tracing the nested ternaries: the inner one gives 1 if Item or ItemDesc is true. The
        // next gives 1 if that or Supplier is true, and the result ORs in CountryId. Only Supplier
        // set gives 0, then 1, then true. Everything null gives 0, 0, false.
        return ((!DefaultTypeTransformation.booleanUnbox(sites[5].callGroovyObjectGetProperty(this)) && !DefaultTypeTransformation.booleanUnbox(sites[6].callGroovyObjectGetProperty(this)) ? 0 : 1) == 0 && !DefaultTypeTransformation.booleanUnbox(sites[7].callGroovyObjectGetProperty(this)) ? 0 : 1) != 0 || DefaultTypeTransformation.booleanUnbox(sites[8].callGroovyObjectGetProperty(this));
    }

    public Object this$dist$invoke$5(String name, Object args) throws Throwable {
        $getCallSiteArray();

        // The name passes through a GString and back to String, which leaves it unchanged.
        // despreadList spreads args at position 0 into separate call arguments.
        return ScriptBytecodeAdapter.invokeMethodOnCurrentN(ItemErrorListVORow.class, this, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[] { name }, new String[] { "", "" })), ScriptBytecodeAdapter.despreadList(new Object[0], new Object[] { args }, new int[] { 0 }));
    }

    public void this$dist$set$5(String name, Object value) throws Throwable {
        $getCallSiteArray();

        // Sets the named property on this object by dynamic dispatch, converting the name the same
        // way.
        ScriptBytecodeAdapter.setGroovyObjectProperty(value, ItemErrorListVORow.class, this, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[] { name }, new String[] { "", "" })));
    }

    public Object this$dist$get$5(String name) throws Throwable {
        $getCallSiteArray();

        // Reads the named property by dynamic dispatch; a failure propagates as thrown by
        // ScriptBytecodeAdapter.
        return ScriptBytecodeAdapter.getGroovyObjectProperty(ItemErrorListVORow.class, this, (String)ShortTypeHandling.castToString(new GStringImpl(new Object[] { name }, new String[] { "", "" })));
    }

	protected MetaClass $getStaticMetaClass() {
        // A subclass gets its metaclass from initMetaClass, so it does not reuse the ClassInfo
        // cached for this exact class.
        if (getClass() != ItemErrorListVORow.class) {
            return ScriptBytecodeAdapter.initMetaClass(this);
        }
        ClassInfo classInfo = $staticClassInfo;
        if (classInfo == null) {
            // Assigns the field and the local together, so later calls skip the lookup.
            $staticClassInfo = classInfo = ClassInfo.getClassInfo(getClass());
        }
        return classInfo.getMetaClass();
    }

    public static void __$swapInit() {
        // The array is built first and then the reference is nulled.
        $getCallSiteArray();
        $callSiteArray = null;
    }

    /**
     * Each super$N$ method calls the parent's version directly, so dynamic dispatch can still
     * reach parent behaviour when this class or its metaclass intercepts the same name.
     */
    public Object super$5$run() {
        return super.run();
    }

    public void super$3$printf(String s, Object[] os) {
        super.printf(s, os);
    }

    public void super$1$finalize() {
        try {
            // Object.finalize declares Throwable. rethrow$ passes it on unchanged without a
            // checked-exception declaration here.
            super.finalize();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$3$setBinding(Binding binding) {
        super.setBinding(binding);
    }

    public ViewCriteria super$5$copyNamedViewCriteria(RowSetIterator iterator, String s) {
        // The parent builds the criteria from the iterator and name; the bridge adds nothing.
        return super.copyNamedViewCriteria(iterator, s);
    }

    public Object super$5$invokeMethod(String s, Object o) {
        return super.invokeMethod(s, o);
    }

    public String super$5$upperCase(String s) {
        return super.upperCase(s);
    }

    public void super$3$run(File file, String[] ss) {
        try {
            super.run(file, ss);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public ViewCriteria super$5$newViewCriteria(RowSetIterator iterator) {
        return super.newViewCriteria(iterator);
    }

    public Object super$5$invokeMethod(Object o, String s, Object[] os) {
        return super.invokeMethod(o, s, os);
    }

    public void super$3$println(Object o) {
        super.println(o);
    }

    public void super$1$notifyAll() {
        super.notifyAll();
    }

    public Object super$3$getProperty(String s) {
        return super.getProperty(s);
    }

    public int super$1$hashCode() {
        return super.hashCode();
    }

    public Key super$5$key(Object[] os) {
        return super.key(os);
    }

    public Object super$4$wrapInGroovyObject(Object o) {
        return super.wrapInGroovyObject(o);
    }

    public Object super$5$newView(Object o, String s) {
        return super.newView(o, s);
    }

    public void super$3$printf(String s, Object o) {
        super.printf(s, o);
    }

    public Object super$5$internalInvokeMethod(boolean z, String s, Object[] os) {
        return super.internalInvokeMethod(z, s, os);
    }

    public void super$3$setProperty(String s, Object o) {
        super.setProperty(s, o);
    }

    public boolean super$1$equals(Object o) {
        return super.equals(o);
    }

    public Binding super$3$getBinding() {
        return super.getBinding();
    }

    public void super$3$print(Object o) {
        super.print(o);
    }

    public Object super$3$evaluate(File file) {
        try {
            // Any checked exception from evaluating the file escapes through rethrow$ as it was
            // thrown.
            return super.evaluate(file);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public String super$1$toString() {
        return super.toString();
    }

    public Object super$5$evaluate(String s) {
        return super.evaluate(s);
    }

    public Object super$4$invokeOperationsMethod(boolean z, String s, Object[] os) {
        return super.invokeOperationsMethod(z, s, os);
    }

    public Object super$5$newView(String s) {
        return super.newView(s);
    }

    public Object super$4$unwrapGroovyObject(Object o) {
        return super.unwrapGroovyObject(o);
    }

    public void super$2$setMetaClass(MetaClass mc) {
        super.setMetaClass(mc);
    }

    public void super$1$notify() {
        super.notify();
    }

    public Object super$4$invokeOperationsMethod(String s, Object[] os) {
        return super.invokeOperationsMethod(s, os);
    }

    public Key super$5$key(List list) {
        return super.key(list);
    }

    public Object super$1$clone() {
        try {
            // The CloneNotSupportedException from Object.clone leaves through rethrow$ rather than
            // being declared.
            return super.clone();
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$1$wait(long l, int i) {
        try {
            // InterruptedException from wait leaves through rethrow$ unchanged; the wait overloads
            // below do the same.
            super.wait(l, i);
        } catch (Throwable undeclared$) {
            throw rethrow$(undeclared$);
        }
    }

    public void super$1$wait(long l) {
        try {
            super.wait(l);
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

    public void super$5$setViewVariable(RowSetIterator iterator, String s, Object o) {
        // Forwards the variable name and value for the iterator to the parent unchanged.
        super.setViewVariable(iterator, s, o);
    }

    public String super$5$lowerCase(String s) {
        return super.lowerCase(s);
    }

    public void super$3$println() {
        super.println();
    }

    private static void $createCallSiteArray_1(String[] names) {
        // Each index here is the slot that the expression methods read from the call-site array.
        // Slots 1-4 and 5-12 repeat names so that the two branches use separate sites.
        names[0] = "runScript";

        names[1] = "ErrorMsg";

        names[2] = "ErrorSeq";

        names[3] = "ErrorMsg";

        names[4] = "ErrorSeq";

        names[5] = "Item";

        names[6] = "ItemDesc";

        names[7] = "Supplier";

        names[8] = "CountryId";

        names[9] = "Item";

        names[10] = "ItemDesc";

        names[11] = "Supplier";

        names[12] = "CountryId";
    }
    private static CallSiteArray $createCallSiteArray() {
        // The size 13 must cover indices 0 to 12; adding a site means growing this array and the
        // name table together.
        String[] names = new String[13];
        $createCallSiteArray_1(names);
        return new CallSiteArray(ItemErrorListVORow.class, names);
    }

    private static CallSite[] $getCallSiteArray() {
        CallSiteArray callSiteArray;
        // Both the reference and its referent are checked, because the soft reference can survive
        // after its array has been collected.
        if ($callSiteArray == null || (callSiteArray = (CallSiteArray) $callSiteArray.get()) == null) {
            callSiteArray = $createCallSiteArray();
            $callSiteArray = new SoftReference<>(callSiteArray);
        }
        return callSiteArray.array;
    }

    static Class class$(String s) {
        try {
            // Class.forName uses the caller's class loader.
            return Class.forName(s);
        } catch (ClassNotFoundException e) {
            // The checked ClassNotFoundException becomes an unchecked NoClassDefFoundError that
            // keeps the same message.
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The cast to T is erased, so any Throwable, checked ones included, is thrown unchanged.
        // The RuntimeException return type only lets callers write throw rethrow$(x); the method
        // never returns normally.
        throw (T) thrown;
    }
}
