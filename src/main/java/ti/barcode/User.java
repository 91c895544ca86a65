/*
 * Holds the latest scan options and proxy in static fields, so SecondActivity can reach what
 * ExampleProxy.openCamera passed; each setter replaces the previous value.
 */
package ti.barcode;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class User {
    private static TiViewProxy proxy;
    private static KrollDict args;
    public static void setProxy(TiViewProxy newProxy){
        proxy=newProxy;
    }
    public static TiViewProxy getProxy(){
        return proxy;
    }
    public static void setArgs(KrollDict newArgs){
        args=newArgs;
    }
    public static KrollDict getArgs(){

        return args;
    }
}
