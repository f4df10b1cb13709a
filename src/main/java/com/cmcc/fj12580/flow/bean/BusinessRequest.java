/*
 * Bundles what one network call needs: the HTTP method code, target URL, parameters or upload
 * files, the result class used for deserialization, the response callback, a cache key, and the
 * progress-dialog and toast switches. The fields are public and are read by the request machinery
 * outside this class. dismiss tears a request down: it flags the request cancelled, empties its
 * parameter and file maps through AccountCipher.clear, closes any loading dialog, and nulls its
 * string fields.
 */
package com.cmcc.fj12580.flow.bean;

import com.cmcc.fj12580.R;
import com.cmcc.fj12580.flow.network.AccountCipher;
import com.cmcc.fj12580.flow.network.FlowCallbacks;
import com.cmcc.common.util.LoadingDialog;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class BusinessRequest {

	/**
	 * 网络请求的类型(POST and GET ,UPLOAD,COLOR_RING)
	 */
	public static final int REQUEST_TYPE_GET = 0; // GET 请求
	public static final int REQUEST_TYPE_POST = 1; // POST 请求
	public static final int REQUEST_TYPE_UPLOAD = 2; // UPLOAD 请求
	public static final int REQUEST_COLOR_RING = 3; // COLOR_RING 请求
	public int requestType = 1; // 请求方式,默认为POST请求
	
	public Class<?> classResult; // 必须;构建反序列化的类
	public String url = ""; // 服务器请求地址
	public Map<String, Object> paramsMap; // 参数集合
	public HashMap<String, File> files; // 需要上传的文件
	public Object paramsObject; // 参数对象
	public String encode = "UTF-8"; // 请求参数编码
	public FlowCallbacks.ResponseListener rCallback; // 必须：结果回调
	public String reqTypeStr; // 请求的类型,用于作为缓存数据的KEY值,便于数据的读取,查询 ,注销 ,保存,清除,删除指定或全部缓存信息等操作
	public int reqTypeInt; // 请求的类型,用于作为缓存数据的KEY值,便于数据的读取,查询 ,注销 ,保存,清除,删除指定或全部缓存信息等操作
	public boolean isShowProDialog = true; // 是否显示进度对话框，默认显示
	public boolean isCancelProDialog = true; // 是否能返回放的按钮取消对话框，默认可以
	public int proDialogMsgId = R.string.msg_loading; // 进度对话框提示消息
	
	public boolean isCancelTask = true; // 返回键时是否取消请求，默认取消
	public boolean isShowToast = true; // 是否显示错误提示toast
	public boolean setTaskCancel = false; // 用于已经发送异步请求，没有进行取消而当前请求页面退出时，对网络请求的结果进行控制，不再显示提示对话框，也不再回调结果

	public LoadingDialog mProDialog; // 系统对话框
	
	/**
	 * 销毁请求资源
	 * 
	 * @param request
	 */
	public static void dismiss(BusinessRequest request) {
		// A null request is ignored.
		if (request != null) {
			request.setTaskCancel = true;
			AccountCipher.clear(request.paramsMap);
			AccountCipher.clear(request.files);
			// The dialog is dismissed and the reference dropped, so the request no longer holds
			// the dialog after teardown.
			if (request.mProDialog != null) {
				request.mProDialog.dismiss();
				request.mProDialog = null;
			}
			// After this, url and encode are null, so this request object cannot be sent again
			// unless they are set anew.
			request.paramsObject = null;
			request.reqTypeStr = null;
			request.url = null;
			request.encode = null;
		}
	}

}
