/*
 * Combines two raw responses, an order and an order log list, into one list.
 */
package com.melvebex.csh.presenter;

import com.melvebex.csh.api.parse.ResponseUtil;
import com.melvebex.csh.model.Order;
import com.melvebex.csh.model.OrderLogList;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Func2;

/** 解析订单及日志 */
class OrderWithLogsMapper implements Func2<String, String, List<Object>> {
    
    final OrderDetailPresenter presenter;
    
    OrderWithLogsMapper(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }
    
    @Override
    public List<Object> call(String response1, String response2) {
        return parseOrderWithLogs(response1, response2);
    }
    
    public List<Object> parseOrderWithLogs(String orderInfo, String orderLogs) {
        Order order = ResponseUtil.parseEntity(orderInfo, Order.class);
        // The two strings are parsed independently of each other.
        OrderLogList logs = ResponseUtil.parseEntity(orderLogs, OrderLogList.class);
        // The list is typed as Object, so a reader must cast by position: index 0 holds the Order
        // and index 1 the OrderLogList.
        List<Object> infos = new ArrayList<>();
        infos.add(order);
        infos.add(logs);
        return infos;
    }
}
