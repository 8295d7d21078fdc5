CREATE TABLE IF NOT EXISTS mibenex_sys_app_fence (
    Id VARCHAR(50) NOT NULL,
    FenceKey VARCHAR(100),
    FenceName VARCHAR(200),
    CategoryCode VARCHAR(100),
    FenceType VARCHAR(50),
    FenceTypeParms TEXT,
    DataSourceType VARCHAR(50),
    DataSourceParms TEXT,
    PlatformType VARCHAR(50),
    FenceHeight INT,
    FenceWidth INT,
    TemplateContent LONGTEXT,
    TemplateScript LONGTEXT,
    IsEnabled INT,
    CreatedTime DATETIME,
    CreatorRealName VARCHAR(100),
    CreatorId VARCHAR(50),
    Remarks VARCHAR(500),
    Adoptions TEXT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_app_portal (
    Id VARCHAR(50) NOT NULL,
    PortalKey VARCHAR(100),
    PortalName VARCHAR(200),
    TemplateContent LONGTEXT,
    TemplateScript LONGTEXT,
    MobileContent LONGTEXT,
    MobileScript LONGTEXT,
    VersionNo INT,
    IsMaster INT,
    IsEnabled INT,
    PortalType VARCHAR(50),
    CreatedTime DATETIME,
    CreatorRealName VARCHAR(100),
    CreatorId VARCHAR(50),
    Remarks VARCHAR(500),
    Adoptions TEXT,
    TemplateOptions TEXT,
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_code_generator (
    Id VARCHAR(50) NOT NULL,
    GenTitle VARCHAR(200),
    CategoryCode VARCHAR(100),
    IservicePackage VARCHAR(200),
    ServicePackage VARCHAR(200),
    ModelPackage VARCHAR(200),
    ControllerPackage VARCHAR(200),
    ModuleName VARCHAR(100),
    SubModuleName VARCHAR(100),
    ViewFolder VARCHAR(200),
    Descriptions VARCHAR(1000),
    TableName VARCHAR(100),
    ModelName VARCHAR(100),
    Author VARCHAR(100),
    Copyright VARCHAR(200),
    CreatorRealName VARCHAR(100),
    CreatorId VARCHAR(50),
    CreatedTime DATETIME,
    GenType VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_sys_code_genfield (
    FieldId VARCHAR(50) NOT NULL,
    RefGenId VARCHAR(50),
    IsPk TINYINT(1),
    PropertyType VARCHAR(100),
    FieldDataType VARCHAR(100),
    DbColumnName VARCHAR(100),
    FieldName VARCHAR(100),
    FieldTitle VARCHAR(200),
    FieldRemark VARCHAR(500),
    FieldDefaultValue VARCHAR(500),
    EntertextType VARCHAR(50),
    Formater VARCHAR(200),
    IsRequired TINYINT(1),
    FieldLength INT,
    FieldDecimalLen INT,
    InputCtrlType VARCHAR(50),
    InputCtrlOption TEXT,
    FieldVerifyRule VARCHAR(500),
    Width INT,
    Height INT,
    Attributes TEXT,
    FieldOrderNo INT,
    FieldCreator VARCHAR(100),
    FieldCreatedTime DATETIME,
    FieldOptions TEXT,
    HelperArticle TEXT,
    IsDbField TINYINT(1),
    TenantId VARCHAR(50),
    PRIMARY KEY (FieldId)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

CREATE TABLE IF NOT EXISTS mibenex_demo_url_form (
    Id VARCHAR(50) NOT NULL,
    Wiid VARCHAR(50),
    TenantId VARCHAR(50),
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;

-- demo.impl.models.Test (MyBatis-Plus entity of TestDao)
CREATE TABLE IF NOT EXISTS mibenex_demo_test (
    Id VARCHAR(50) NOT NULL,
    PRIMARY KEY (Id)
) ENGINE=InnoDB DEFAULT CHARSET=utf8mb4;
