/*
 * Spring service for Test: ServiceImpl supplies the generic operations, and getByTestId forwards
 * straight to the injected TestDao.
 */
package com.mibenex.system.demo.impl.services;

import com.baomidou.mybatisplus.extension.service.impl.ServiceImpl;
import com.mibenex.system.demo.impl.dao.TestDao;
import com.mibenex.system.demo.impl.models.Test;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 描述：Test服务
 */
@Service
public class TestService extends ServiceImpl<TestDao, Test> {
    @Resource
    private TestDao testDao;

    /**
     * 根据TEST-ID获取单据
     *
     * @param id 单据ID
     * @return 单据
     */
    public Test getByTestId(String id) {
        // Returns the mapper's result unchanged, with no checks on id.
        return testDao.getByTestId(id);
    }

}
