/*
 * Hosts the ZXing CaptureFragment scanner screen and reports its outcome to JavaScript. onCreate
 * swaps the fragment into the container, applies optional title and content text from the options
 * that ExampleProxy stored in User, and lets the return view close the screen. On a decode or a
 * failure, the callback fetches a function and the proxy from User, calls it asynchronously with
 * an event, then finishes.
 */
package ti.barcode;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;

import org.appcelerator.kroll.KrollDict;
import org.appcelerator.kroll.KrollFunction;
import org.appcelerator.titanium.proxy.TiViewProxy;

public class SecondActivity extends BaseActivity {


    public static final int REQUEST_CAMERA_PERM = 101;
    public static boolean isOpen=false;
    public static final int REQUEST_CODE=111;
    private CaptureFragment captureFragment;
    public KrollFunction success=null;
    public KrollFunction error=null;
    /**
     * Overwritten, and copied into the title and content views, only when the options carry
     * non-null title or content values.
     */
    public String title = "扫描二维码";
    public String content= "请对准二维码，耐心等待";
    public  SecondActivity(){
        System.out.println("Instantiated new");
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        try {
            System.out.println("onCreate");
            super.onCreate(savedInstanceState);
            setContentView(RHelper.getLayout("activity_second"));

            captureFragment = new CaptureFragment();
            // 为二维码扫描界面设置定制化界面
            CodeUtils.setFragmentArgs(captureFragment, RHelper.getLayout("my_camera"));

            // Routes decode results and failures to analyzeCallback below.
            captureFragment.setAnalyzeCallback(analyzeCallback);

            /**
             * 替换我们的扫描控件
             */
            getSupportFragmentManager().beginTransaction().replace(RHelper.getId("fl_my_container"), captureFragment).commit();
            System.out.println("load fl_my_container");
            // Holds the dictionary that ExampleProxy.openCamera stored just before starting this
            // activity.
            KrollDict arg=User.getArgs();
            // Any value is accepted and converted with toString, so a number appears as its text.
            if(arg.get("title")!=null){
                 this.title = arg.get("title").toString();
                 TextView titleView=findViewById(RHelper.getId("title_view"));
                 titleView.setText(this.title);
            }
            if(arg.get("content")!=null){
                this.content = arg.get("content").toString();
                TextView contentView=findViewById(RHelper.getId("content_view"));
                contentView.setText(this.content);
            }


            // Runs last, so an exception earlier in the try block skips it and the return view
            // gets no click handler; the exception is only printed.
            initView();
        }catch (Exception e){
            System.out.println("--- Exception ---:"+e.toString());
        }

    }


    private void initView(){
        try{
            System.out.println("initView");
            // Tapping the return_view layout finishes the activity without calling either
            // JavaScript callback.
            LinearLayout linearLayout=findViewById(RHelper.getId("return_view"));

            linearLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }catch(Exception e){
            System.out.println("--- Exception ---:"+e.toString());
        }
    }
    /**
    二维码解析回调函数
     */
    CodeUtils.AnalyzeCallback analyzeCallback=new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, String result) {
            System.out.println("--- onAnalyzeSuccess ---:"+result);
            // Reads the options from User rather than the success field, so the latest openCamera
            // call decides which function receives the result.
            KrollDict arg=User.getArgs();
            TiViewProxy proxy= User.getProxy();
            success = (KrollFunction) arg.get("success");
            KrollDict event = new KrollDict();
            // A code decoded as ABC123 sends { result: "ABC123" } to the success function.
            event.put("result",result);
            success.callAsync(proxy.getKrollObject(),event);
            finish();
        }
        @Override
        public void onAnalyzeFailed() {
            System.out.println("--- onAnalyzeFailed ---:");
            KrollDict arg=User.getArgs();
            TiViewProxy proxy= User.getProxy();
            error = (KrollFunction) arg.get("error");
            KrollDict event = new KrollDict();
            // The JavaScript error callback, if the script gave one, receives
            // { error: "analyze failed" }, and the scanner closes afterwards as well.
            event.put("error","analyze failed");
            // callAsync queues the call on the JavaScript side, so finish runs without waiting for
            // the handler.
            if(error!=null) error.callAsync(proxy.getKrollObject(),event);
            finish();
        }
    };
}
