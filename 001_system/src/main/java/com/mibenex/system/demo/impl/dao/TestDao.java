package com.mibenex.system.demo.impl.dao;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.mibenex.system.demo.impl.models.Test;

/**
 * <p>
 * Mapper 接口
 * </p>
 */
public interface TestDao extends BaseMapper<Test> {
    /**
     * 根据TEST-ID获取单据
     *
     * @param id 单据ID
     * @return 单据
     */
    Test getByTestId(String id);
}
