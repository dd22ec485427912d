/*
 * HTTP endpoint for the platform callback. GET with action=token returns the access token of a
 * named WeiXinApis bean, but only to a caller who presents its exact appid and secret. Any other
 * GET answers URL verification by echoing echostr once the signature check passes. POST checks the
 * signature, parses the body into a Msg, picks a processor, and writes either "success" or the
 * reply with sender and recipient swapped. All failures are logged and swallowed, so the client
 * then gets an empty body.
 */
package net.galnenia.weixin;

import java.io.IOException;

import javax.servlet.ServletConfig;
import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import net.galnenia.commons.util.ExceptionUtils;
import net.galnenia.commons.util.StringUtils;
import net.galnenia.commons.util.SystemConfig;
import net.galnenia.weixin.event.Msg;

public class WeiXinServlet extends HttpServlet {

    private static final long serialVersionUID = -5833578104885692034L;

    private String token;
    /**
     * Created from the "processor" init parameter; stays null when the parameter is absent or
     * loading fails, and then a processor is looked up for each request.
     */
    private transient WeiXinMsgProcessor processor;

    @Override
    public void init(ServletConfig config) throws ServletException {
        super.init(config);
        token = config.getInitParameter("token");
        String processorName = config.getInitParameter("processor");
        if (!StringUtils.isEmpty(processorName)) {
            try {
                // Class.newInstance needs an accessible no-argument constructor; any failure is
                // only logged, so the servlet still starts.
                processor = (WeiXinMsgProcessor) Class.forName(processorName).newInstance();
            } catch (Exception ex) {
                ExceptionUtils.logException(ex);
            }
        }
    }

    public boolean check(HttpServletRequest request) {
        return WeiXinUtils.check(token, request);
    }

    @Override
    protected void doGet(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            String result = null;
            String action = request.getParameter("action");
            if ("token".equals(action)) {
                String name = request.getParameter("name");
                // A missing name selects the bean registered under the empty name.
                if (name == null) name = "";
                String appid = request.getParameter("appid");
                String secret = request.getParameter("secret");
                if (!StringUtils.isEmpty(appid) && !StringUtils.isEmpty(secret)) {
                    WeiXinApis apis = SystemConfig.getInstance().get(WeiXinApis.class, name);
                    // Both values must match the bean's exactly; otherwise result stays null and
                    // nothing is written.
                    if (appid.equals(apis.getAppid()) && secret.equals(apis.getSecret())) {
                        result = apis.getAccess_token();
                    }
                }
            }
            //微信接入位置设置

            else if (check(request)) {
                // echostr is written back only after the signature check passes.
                result = request.getParameter("echostr");
            }

            // A null result leaves the response body empty.
            if (result != null) {
                response.getWriter().print(result);
                response.flushBuffer();
            }
        } catch (Throwable ex) {
            ExceptionUtils.logException(ex);
        }
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void doPost(HttpServletRequest request, HttpServletResponse response) throws ServletException, IOException {
        try {
            if (check(request)) {
                //获取数据流
                Msg msg = Msg.parse(request.getInputStream());
                if (msg != null) {
                    // A local copy is used, so the field keeps its value across requests.
                    WeiXinMsgProcessor processor = this.processor;
                    if (processor == null) {
                        SystemConfig systemConfig = SystemConfig.getInstance();
                        // Without a configured processor, each message's sender picks its own.
                        processor = systemConfig.get(WeiXinMsgProcessor.class, msg.getFromUserName());
                        // Lookup order is the sender's bean, then the unnamed bean, then
                        // DefaultMsgProcessor.INSTANCE.
                        if (processor == null) {
                            processor = systemConfig.get(WeiXinMsgProcessor.class);
                        }
                        if (processor == null) {
                            processor = DefaultMsgProcessor.INSTANCE;
                        }
                    }
                    Msg reply = processor.process(msg);
                    if (reply == null) {
                        // "success" is the answer when the processor has no reply.
                        response.getWriter().println("success");
                    } else {
                        // The reply goes back from the account that received the message to the
                        // user who sent it.
                        reply.setFromUserName(msg.getToUserName());
                        reply.setToUserName(msg.getFromUserName());
                        // Seconds since the epoch, not milliseconds.
                        reply.setCreateTime(System.currentTimeMillis() / 1000);
                        reply.save(response.getOutputStream());
                    }
                    response.flushBuffer();
                }
            }
        } catch (Throwable ex) {
            ExceptionUtils.logException(ex);
        }
    }
}
